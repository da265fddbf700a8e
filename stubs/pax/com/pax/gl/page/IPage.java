/* Stand-in for the PAX GL page library (com.pax.gl.page), which cannot be had: only the members the project calls. */
package com.pax.gl.page;

import android.graphics.Bitmap;

import java.util.List;

public interface IPage {
    enum EAlign {
        LEFT, CENTER, RIGHT
    }

    interface ILine {
        ILine addUnit(String text, int fontSize, EAlign align);

        ILine addUnit(String text, int fontSize, EAlign align, int weight);

        ILine addUnit(String text, int fontSize, EAlign align, float weight);

        ILine addUnit(Bitmap bitmap, EAlign align);

        List<IUnit> getUnits();
    }

    interface IUnit {
        String getText();

        int getFontSize();

        EAlign getAlign();

        float getWeight();

        Bitmap getBitmap();
    }

    ILine addLine();

    List<ILine> getLines();
}
