/*
 * Fills the fragment's imgViewModel field: injectMembers takes one instance from the provider on
 * every call and assigns it through the static injectImgViewModel, which can also be called
 * directly with a ready instance.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import com.brivitro.families.ztofamilies.ImgCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistFragment_MembersInjector implements MembersInjector<RegistFragment> {
  private final Provider<ImgCodeViewModel> imgViewModelProvider;

  public RegistFragment_MembersInjector(Provider<ImgCodeViewModel> imgViewModelProvider) {
    this.imgViewModelProvider = imgViewModelProvider;
  }

  public static MembersInjector<RegistFragment> create(
      Provider<ImgCodeViewModel> imgViewModelProvider) {
    return new RegistFragment_MembersInjector(imgViewModelProvider);
  }

  @Override
  public void injectMembers(RegistFragment instance) {
    injectImgViewModel(instance, imgViewModelProvider.get());
  }

  public static void injectImgViewModel(RegistFragment instance,
      ImgCodeViewModel imgViewModel) {
    // Writes the field directly, so RegistFragment must keep imgViewModel non-private.
    instance.imgViewModel = imgViewModel;
  }
}
