/*
 * A compound input built from two EditText fields inflated from view_belnumber: a number part that
 * is forced to upper case, and a region part that takes focus once the number part holds six
 * characters. setText splits one string across the two fields and getText joins them again, so
 * callers read and write the pair as one value.
 */
package com.garvenor.dornet.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garvenor.dornet.R;

public class BelNumberEditText extends LinearLayout {

    EditText number;
    EditText region;

    public BelNumberEditText(Context context) {
        super(context);
        initViews();

    }

    public BelNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BelNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this, and the two fields stay null until it has run.
     */
    public void initViews() {
        inflate(getContext(), R.layout.view_belnumber, this);

        number  = (EditText) findViewById(R.id.bel_number);
        region = (EditText) findViewById(R.id.bel_region );

        InputFilter filter = new InputFilter.AllCaps(); //input filter

        // The AllCaps filter is added after the field's existing filters instead of replacing
        // them, so filters set in the layout still apply.
        InputFilter[] allFilters = number.getFilters(); //get the current filters
        InputFilter[] newFilters = new InputFilter[allFilters.length+1]; //create a new filter array

        //copy old filters to new filters with 1 extra space
        System.arraycopy(allFilters, 0, newFilters, 0, allFilters.length);
        newFilters[allFilters.length] = filter; //place the filter in last element in new array

        number.setFilters(newFilters);

        number.addTextChangedListener(new TextWatcher() {  //on input change
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This checks the whole field, not only the change, so pasting six characters also
                // moves focus to region.
                if ((number.getText().toString().length()) == 6)
                    region.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    public void setText(String number) {
        // The first six characters go to number and the seventh goes to region, and anything after
        // that is dropped. For example, "1234AB7X" gives "1234AB" and "7". Shorter input clears
        // both fields.
        if (number.length() >= 7) {
            this.number.setText(number.substring(0, 6));
            this.region.setText(number.substring(6, 7));
        }
        else {
            this.number.setText("");
            this.region.setText("");
        }
    }

    public String getText() {
        return number.getText().toString() + region.getText().toString();
    }
}
