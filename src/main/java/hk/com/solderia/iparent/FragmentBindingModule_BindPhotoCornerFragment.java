/*
 * Makes PhotoCornerFragment injectable. Its class keys a map entry holding the factory of a
 * subcomponent, and that subcomponent injects members into one PhotoCornerFragment.
 */
package hk.com.solderia.iparent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import hk.com.solderia.iparent.fragment.PhotoCornerFragment;

@Module(subcomponents = FragmentBindingModule_BindPhotoCornerFragment.PhotoCornerFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BindPhotoCornerFragment {
  private FragmentBindingModule_BindPhotoCornerFragment() {
  }

  /**
   * The parameter name is arbitrary; the binding comes from the parameter's factory type.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotoCornerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PhotoCornerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PhotoCornerFragmentSubcomponent extends AndroidInjector<PhotoCornerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoCornerFragment> {
    }
  }
}
