/*
 * Dagger members injector for RegistInfoFragment's injected imgViewModel field. The static create
 * method builds it around a provider. injectMembers asks that provider for a value and assigns it
 * through injectImgViewModel, which sets the field directly because it is public.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import com.brivitro.families.ztofamilies.ImgCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistInfoFragment_MembersInjector implements MembersInjector<RegistInfoFragment> {
  private final Provider<ImgCodeViewModel> imgViewModelProvider;

  public RegistInfoFragment_MembersInjector(Provider<ImgCodeViewModel> imgViewModelProvider) {
    this.imgViewModelProvider = imgViewModelProvider;
  }

  public static MembersInjector<RegistInfoFragment> create(
      Provider<ImgCodeViewModel> imgViewModelProvider) {
    return new RegistInfoFragment_MembersInjector(imgViewModelProvider);
  }

  @Override
  public void injectMembers(RegistInfoFragment instance) {
    injectImgViewModel(instance, imgViewModelProvider.get());
  }

  public static void injectImgViewModel(
      RegistInfoFragment instance, ImgCodeViewModel imgViewModel) {
    // Writes straight to the public field, so it can also be called without an injector instance.
    instance.imgViewModel = imgViewModel;
  }
}
