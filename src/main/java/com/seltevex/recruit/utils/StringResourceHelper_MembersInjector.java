/*
 * Gives an existing StringResourceHelper its Android Context. injectMembers reads one Context from
 * the stored provider and passes it to the static injectContext, which assigns the context field.
 * Nothing is read from the provider until injectMembers runs.
 */
package com.seltevex.recruit.utils;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StringResourceHelper_MembersInjector implements MembersInjector<StringResourceHelper> {
  private final Provider<Context> contextProvider;

  public StringResourceHelper_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(StringResourceHelper instance) {
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<StringResourceHelper> create(Provider<Context> contextProvider) {
    return new StringResourceHelper_MembersInjector(contextProvider);
  }

  public static void injectContext(StringResourceHelper instance, Context context) {
    instance.context = context;
  }
}
