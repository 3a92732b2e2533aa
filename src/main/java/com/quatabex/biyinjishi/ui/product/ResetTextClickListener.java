/*
 * On click, puts the fragment's defaultTitle back into its title text and then calls finishLoading
 * on the same fragment.
 */
package com.quatabex.biyinjishi.ui.product;

import android.view.View;

class ResetTextClickListener implements android.view.View.OnClickListener
{
    final ProductFragment owner;

    ResetTextClickListener(ProductFragment productFragment)
    {
    	owner = productFragment;
        
    }

    @Override
    public void onClick(View view)
    {
    	owner.titleText.setText(owner.defaultTitle);
    	owner.finishLoading();
    }
}
