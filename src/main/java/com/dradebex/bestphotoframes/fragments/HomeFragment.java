/*
 * Empty Fragment whose factory returns a new instance on each call.
 */
package com.dradebex.bestphotoframes.fragments;

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment {

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
}
