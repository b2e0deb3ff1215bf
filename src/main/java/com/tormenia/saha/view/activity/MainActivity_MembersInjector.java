/*
 * Puts a ServiceManager into MainActivity: the constructor or create keeps a Provider, and
 * injectMembers takes one instance from it and hands it to injectServiceManager, which sets the
 * activity's field.
 */
package com.tormenia.saha.view.activity;

import com.tormenia.saha.model.services.ServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public MainActivity_MembersInjector(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new MainActivity_MembersInjector(serviceManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is asked again on each call, so whether activities share one ServiceManager
    // depends on how that provider is scoped.
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectServiceManager(MainActivity instance, ServiceManager serviceManager) {
    // The field is written directly, so serviceManager must not be private in MainActivity.
    instance.serviceManager = serviceManager;
  }
}
