/*
 * Same web page fragment as WebFragment, inflated from the blue tab bar layout.
 */
package com.gartanor.b2bshop.app.main.fragment;

import com.gartanor.b2bshop.R;

public class BlueWebFragment extends WebFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_agentweb_tabar_blue;
    }
}
