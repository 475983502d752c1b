/*
 * Dialog that shows an SPI value rounded by Util.decimalFormatter, with the feedback text
 * Util.feedback gives for it. The value comes from the fragment arguments under the "spi" key, so
 * the caller must set arguments before the dialog is shown; a missing key reads as 0.0.
 */
package com.sdk.sdkapps.spi_cpi_calc;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SPIDialog extends DialogFragment implements View.OnClickListener {
    private TextView spi;
    private TextView feedback;
    View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_spi, null);

        Double SPI=getArguments().getDouble("spi");

        getDialog().setTitle("Hello");

        String feed=Util.feedback(SPI);

        spi=view.findViewById(R.id.spi);
        feedback=view.findViewById(R.id.feedback);

        spi.setText(Double.toString(Util.decimalFormatter(SPI)));
        feedback.setText(feed);
        return view;
    }

    @Override
    public void onClick(View view) {


    }
}
