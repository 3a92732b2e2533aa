package com.quatabex.biyinjishi.ui.home;

import android.view.View;

import com.quatabex.biyinjishi.model.HomeHeadClassification;

class ClassificationClickListener implements View.OnClickListener {
    final ClassificationAdapter adapter;
    final HomeHeadClassification classification;

    ClassificationClickListener(ClassificationAdapter adapter, HomeHeadClassification classification) {
        this.adapter = adapter;
        this.classification = classification;
    }

    /**
     * Both codes are set before switching tabs. If productFragment has already loaded, it is
     * reloaded with this code at once; otherwise only the codes are stored.
     */
    @Override
    public void onClick(View v) {
        adapter.fragment.mainActivity.productFragment.classCode = classification.Code + "";
        adapter.fragment.mainActivity.productFragment.queryClassCode = classification.Code + "";
        if (adapter.fragment.mainActivity.productFragment.isLoaded) {
            adapter.fragment.mainActivity.productFragment.loadClassification((long) classification.Code);
        }
        adapter.fragment.mainActivity.switchTab(2);
    }
}
