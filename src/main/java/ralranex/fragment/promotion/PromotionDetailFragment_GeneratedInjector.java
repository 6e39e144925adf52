/*
 * Declares a Hilt entry point on the fragment component, through which a PromotionDetailFragment
 * instance gets its injected members filled.
 */
package ralranex.fragment.promotion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PromotionDetailFragment_GeneratedInjector {
  void injectPromotionDetailFragment(PromotionDetailFragment promotionDetailFragment);
}
