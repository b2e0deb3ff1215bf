/*
 * Hands out the application object held by a BaseApplicationModule. get() delegates to the static
 * provideApplication, which a component can also call directly without creating a factory.
 */
package com.tormenia.saha.view.context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseApplicationModule_ProvideApplicationFactory
    implements Factory<BaseApplication> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideApplicationFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    return provideApplication(module);
  }

  public static BaseApplicationModule_ProvideApplicationFactory create(
      BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideApplicationFactory(module);
  }

  /**
   * The provider is not marked nullable, so a null from the module throws NullPointerException
   * with this message.
   */
  public static BaseApplication provideApplication(BaseApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
