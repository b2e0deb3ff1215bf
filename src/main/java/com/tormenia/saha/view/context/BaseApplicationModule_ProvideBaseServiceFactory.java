/*
 * Produces a BaseService from a BaseApplicationModule. get() delegates to the static
 * provideBaseService, so callers may use either the factory instance or the static method.
 */
package com.tormenia.saha.view.context;

import com.tormenia.saha.model.services.BaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideBaseServiceFactory
    implements Factory<BaseService> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideBaseServiceFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public BaseService get() {
    return provideBaseService(module);
  }

  public static BaseApplicationModule_ProvideBaseServiceFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideBaseServiceFactory(module);
  }

  /**
   * Fails with NullPointerException carrying this message if the module returns null, because the
   * provider is not nullable.
   */
  public static BaseService provideBaseService(BaseApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBaseService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
