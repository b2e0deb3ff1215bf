/*
 * Declares the activities that take members from BaseApplicationModule; each inject call fills
 * that activity's injected fields.
 */
package com.tormenia.saha.view.context;

import com.tormenia.saha.view.activity.HomeActivity;
import com.tormenia.saha.view.activity.MainActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component (modules = BaseApplicationModule.class)
public interface BaseApplicationComponent {
    void inject(MainActivity mainActivity);
    void inject(HomeActivity homeActivity);
}
