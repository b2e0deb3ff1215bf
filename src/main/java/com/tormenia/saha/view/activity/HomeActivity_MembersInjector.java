/*
 * Supplies HomeActivity with its ServiceManager. injectMembers takes an instance from the provider
 * and assigns it to the activity's field. The static helpers let the same assignment be made
 * directly.
 */
package com.tormenia.saha.view.activity;

import com.tormenia.saha.model.services.ServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public HomeActivity_MembersInjector(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new HomeActivity_MembersInjector(serviceManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Calls the provider on every injection; whether that yields a shared instance depends on the
    // provider.
    injectServiceManager(instance, serviceManagerProvider.get());
  }

  public static void injectServiceManager(HomeActivity instance, ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }
}
