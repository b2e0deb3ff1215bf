/*
 * Builds a ServiceManager from a BaseService that another provider supplies. Each get() first asks
 * baseServiceProvider for a service and then passes it to the module. The static method lets a
 * component skip the factory and pass a service directly.
 */
package com.tormenia.saha.view.context;

import com.tormenia.saha.model.services.BaseService;
import com.tormenia.saha.model.services.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseApplicationModule_ProvideServiceManagerFactory
    implements Factory<ServiceManager> {
  private final BaseApplicationModule module;

  /**
   * Queried on every get(); if it is unscoped, each ServiceManager receives its own service.
   */
  private final Provider<BaseService> baseServiceProvider;

  public BaseApplicationModule_ProvideServiceManagerFactory(
      BaseApplicationModule module, Provider<BaseService> baseServiceProvider) {
    this.module = module;
    this.baseServiceProvider = baseServiceProvider;
  }

  @Override
  public ServiceManager get() {
    return provideServiceManager(module, baseServiceProvider.get());
  }

  public static BaseApplicationModule_ProvideServiceManagerFactory create(
      BaseApplicationModule module, Provider<BaseService> baseServiceProvider) {
    return new BaseApplicationModule_ProvideServiceManagerFactory(module, baseServiceProvider);
  }

  /**
   * Throws NullPointerException with this message when the module returns null for a non-nullable
   * provider.
   */
  public static ServiceManager provideServiceManager(
      BaseApplicationModule instance, BaseService baseService) {
    return Preconditions.checkNotNull(
        instance.provideServiceManager(baseService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
