/*
 * Callback a list row uses to report a click and its adapter position.
 */
package com.sdk.sdkapps.spi_cpi_calc;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view,int position);
}
