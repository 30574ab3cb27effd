/*
 * Dagger member injector that fills two fields of AdLadingCodeManager. It holds one provider per
 * field. On each injectMembers call it calls get() on each provider once, then assigns the
 * use-case field before the template field. The static inject methods allow one field to be set on
 * its own.
 */
package com.brivitro.families.ztofamilies.manager.print;

import com.brivitro.families.ztofamilies.AdLadingCodeInfoUseCase;
import com.brivitro.families.ztofamilies.AdTemplateUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AdLadingCodeManager_MembersInjector implements MembersInjector<AdLadingCodeManager> {
  /**
   * The provider is stored rather than the value, so get() is not called until injectMembers runs.
   */
  private final Provider<AdLadingCodeInfoUseCase> adLadingCodeInfoUseCaseProvider;

  private final Provider<AdTemplateUseCase> adTemplateUseCaseProvider;

  public AdLadingCodeManager_MembersInjector(
      Provider<AdLadingCodeInfoUseCase> adLadingCodeInfoUseCaseProvider,
      Provider<AdTemplateUseCase> adTemplateUseCaseProvider) {
    this.adLadingCodeInfoUseCaseProvider = adLadingCodeInfoUseCaseProvider;
    this.adTemplateUseCaseProvider = adTemplateUseCaseProvider;
  }

  /**
   * Static factory that takes the same two providers as the constructor.
   */
  public static MembersInjector<AdLadingCodeManager> create(
      Provider<AdLadingCodeInfoUseCase> adLadingCodeInfoUseCaseProvider,
      Provider<AdTemplateUseCase> adTemplateUseCaseProvider) {
    return new AdLadingCodeManager_MembersInjector(adLadingCodeInfoUseCaseProvider, adTemplateUseCaseProvider);
  }

  @Override
  public void injectMembers(AdLadingCodeManager instance) {
    injectAdLadingCodeInfoUseCase(instance, adLadingCodeInfoUseCaseProvider.get());
    injectAdTemplateUseCase(instance, adTemplateUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.brivitro.families.ztofamilies.manager.print.AdLadingCodeManager.adLadingCodeInfoUseCase")
  public static void injectAdLadingCodeInfoUseCase(AdLadingCodeManager instance,
      AdLadingCodeInfoUseCase adLadingCodeInfoUseCase) {
    // Assigns the field directly, so the field must be visible from this package.
    instance.adLadingCodeInfoUseCase = adLadingCodeInfoUseCase;
  }

  @InjectedFieldSignature("com.brivitro.families.ztofamilies.manager.print.AdLadingCodeManager.adTemplateUseCase")
  public static void injectAdTemplateUseCase(AdLadingCodeManager instance,
      AdTemplateUseCase adTemplateUseCase) {
    instance.adTemplateUseCase = adTemplateUseCase;
  }
}
