/*
 * Supplies the application object, a BaseService and a ServiceManager wrapped around that service.
 * Only provideApplication is singleton-scoped; the other two have no scope, so every request
 * builds a new instance.
 */
package com.tormenia.saha.view.context;

import com.tormenia.saha.model.services.BaseService;
import com.tormenia.saha.model.services.ServiceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class BaseApplicationModule {

    private final BaseApplication baseApplication;

    BaseApplicationModule(BaseApplication baseApplication){
        this.baseApplication = baseApplication;
    }

    @Provides
    @Singleton
    public BaseApplication provideApplication(){
        return baseApplication;
    }

    @Provides
    BaseService provideBaseService(){
        return new BaseService();
    }

    @Provides
    ServiceManager provideServiceManager(BaseService baseService){
        return new ServiceManager(baseService);
    }
}
