/*
 * Empty abstract subclass of FBaseFragment that adds no fields or methods.
 */
package com.brivitro.families.ztofamilies.business.problem.view;

import com.brivitro.families.ztofamilies.base.FBaseFragment;

public abstract class BaseProblemFragment extends FBaseFragment {
}
