/*
 * Registers a subcomponent that injects CenterPrivacyPolicyFragment. Its factory is added to
 * Dagger's map of injector factories keyed by class, so the dispatching injector can find it from
 * the fragment's runtime class and create the subcomponent that fills its fields.
 */
package hk.com.solderia.iparent.activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.CenterPrivacyPolicyFragment;

@Module(subcomponents = MainActivityModule_BindCenterPrivacyPolicyFragment.CenterPrivacyPolicyFragmentSubcomponent.class)
public abstract class MainActivityModule_BindCenterPrivacyPolicyFragment {
  private MainActivityModule_BindCenterPrivacyPolicyFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CenterPrivacyPolicyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CenterPrivacyPolicyFragmentSubcomponent.Factory builder);

  /**
   * Each injection builds a new subcomponent from the factory.
   */
  @Subcomponent
  public interface CenterPrivacyPolicyFragmentSubcomponent extends AndroidInjector<CenterPrivacyPolicyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CenterPrivacyPolicyFragment> {
    }
  }
}
