// Stand-in for the ad SDK: a banner view that fetches no ad. Once a request is loaded it shows a
// plain grey block of its ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class h extends View {
    private f size;
    private String adUnitId;
    private e request;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(f size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(e request) {
        this.request = request;
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        if (request == null) {
            setMeasuredDimension(0, 0);
        } else {
            setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
        }
    }
}
