/*
 * Hosts the emoticon panel as a tab host with three tabs: QQ emoticons, sign and cartoon. Each
 * tab's content is a fragment managed by this fragment's child FragmentManager. The tabs are added
 * in onCreateView, before onViewCreated adjusts the tab dividers for the platform version and
 * selects the first tab.
 */
package com.tencent.life.msp.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.life.msp.R;
import com.tencent.life.msp.core.fragment.BaseFragment;
import com.tencent.life.msp.widget.PhizTabHost;

public class PhizTabFragment extends BaseFragment {

    public static final String TAB_PHIZ = "tab_phiz";
    public static final String TAB_SIGN = "tab_sign";
    public static final String TAB_CARTOON = "tab_cartoon";

    private PhizTabHost phizTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tabs are added before the view is returned, so the host is fully set up by the time
        // onViewCreated runs.
        View view = inflater.inflate(R.layout.fragment_phiz_tab, container, false);
        phizTab = (PhizTabHost) view.findViewById(R.id.phiz_tab);
        setViewData();
        return view;
    }

    @SuppressLint("NewApi")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On API 14 and above the dividers are hidden. Older versions instead get the tab_divider
        // drawable, since the divider-hiding calls used here need API 14.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            phizTab.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            phizTab.getTabWidget().setDividerPadding(0);
        } else {
            phizTab.getTabWidget().setDividerDrawable(getResources().getDrawable(R.drawable.tab_divider));
        }
        phizTab.setCurrentTab(0);
    }

    private void setViewData() {
        // Tab fragments go into the child FragmentManager and are placed in phiz_content_id,
        // nested inside this fragment.
        phizTab.setup(getActivity(), getChildFragmentManager(), R.id.phiz_content_id);

        // Only the QQ tab gets a Bundle, and it is empty. Its onPreDraw reads "PageNum" from
        // getArguments(), so it falls back to page 0. The other two tabs receive null.
        phizTab.addTab(phizTab.newTabSpec(TAB_PHIZ).setIndicator(getTabPhiz()),
                PhizQQFragment.class, new Bundle());

        phizTab.addTab(phizTab.newTabSpec(TAB_SIGN).setIndicator(getTabSign()), PhizSignFragment.class,
                null);

        phizTab.addTab(phizTab.newTabSpec(TAB_CARTOON).setIndicator(getTabCartoon()),
                PhizTrendsFragment.class, null);

    }

    private View getTabPhiz() {
        // Each indicator view is inflated without a parent, so the tab host attaches it when the
        // tab is added.
        return getActivity().getLayoutInflater().inflate(R.layout.tab_phiz, null);
    }

    private View getTabSign() {
        return getActivity().getLayoutInflater().inflate(R.layout.tab_sign, null);
    }

    private View getTabCartoon() {
        return getActivity().getLayoutInflater().inflate(R.layout.tab_cartoon, null);
    }

}
