/*
 * Implements BaseApplicationComponent. A Builder takes the module, build() checks that it was set,
 * and each inject call fills the activity's ServiceManager field. No providers are cached: the
 * component calls the static factory methods directly, so every injection creates a fresh
 * BaseService and ServiceManager pair.
 */
package com.tormenia.saha.view.context;

import com.tormenia.saha.model.services.ServiceManager;
import com.tormenia.saha.view.activity.HomeActivity;
import com.tormenia.saha.view.activity.HomeActivity_MembersInjector;
import com.tormenia.saha.view.activity.MainActivity;
import com.tormenia.saha.view.activity.MainActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBaseApplicationComponent implements BaseApplicationComponent {
  private final BaseApplicationModule baseApplicationModule;

  private DaggerBaseApplicationComponent(BaseApplicationModule baseApplicationModuleParam) {
    this.baseApplicationModule = baseApplicationModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the BaseService first and then wraps it, so injecting two activities yields two
   * distinct managers, each with its own service.
   */
  private ServiceManager getServiceManager() {
    return BaseApplicationModule_ProvideServiceManagerFactory.provideServiceManager(
        baseApplicationModule, BaseApplicationModule_ProvideBaseServiceFactory.provideBaseService(baseApplicationModule));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  /**
   * Returns the instance only for chaining; inject discards it.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectServiceManager(instance, getServiceManager());
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectServiceManager(instance, getServiceManager());
    return instance;
  }

  public static final class Builder {
    private BaseApplicationModule baseApplicationModule;

    private Builder() {
    }

    public Builder baseApplicationModule(BaseApplicationModule baseApplicationModule) {
      // Rejects a null module at once rather than at build().
      this.baseApplicationModule = Preconditions.checkNotNull(baseApplicationModule);
      return this;
    }

    public BaseApplicationComponent build() {
      // Throws IllegalStateException naming BaseApplicationModule if baseApplicationModule() was
      // never called.
      Preconditions.checkBuilderRequirement(baseApplicationModule, BaseApplicationModule.class);
      return new DaggerBaseApplicationComponent(baseApplicationModule);
    }
  }
}
