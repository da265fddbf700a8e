/*
 * Stand-in for the PAX GL page library (com.pax.gl.page), which cannot be had: only the members the project calls.
 * A page is lines of units (text or image) side by side, sharing the line's width by weight; pageToBitmap draws it.
 */
package com.pax.gl.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class PaxGLPage {
    private static PaxGLPage instance;

    public static synchronized PaxGLPage getInstance(Context context) {
        if (instance == null) {
            instance = new PaxGLPage();
        }
        return instance;
    }

    public IPage createPage() {
        return new Page();
    }

    public Bitmap pageToBitmap(IPage page, int width) {
        int height = 0;
        for (IPage.ILine line : page.getLines()) {
            height += lineHeight(line);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        int top = 0;
        for (IPage.ILine line : page.getLines()) {
            float totalWeight = 0;
            for (IPage.IUnit unit : line.getUnits()) {
                totalWeight += unit.getWeight();
            }
            float left = 0;
            for (IPage.IUnit unit : line.getUnits()) {
                float unitWidth = width * unit.getWeight() / totalWeight;
                if (unit.getBitmap() != null) {
                    canvas.drawBitmap(unit.getBitmap(), left + offset(unit.getAlign(), unitWidth, unit.getBitmap().getWidth()), top, paint);
                } else {
                    paint.setTextSize(unit.getFontSize());
                    float textWidth = paint.measureText(unit.getText());
                    canvas.drawText(unit.getText(), left + offset(unit.getAlign(), unitWidth, textWidth), top + unit.getFontSize(), paint);
                }
                left += unitWidth;
            }
            top += lineHeight(line);
        }
        return bitmap;
    }

    private static float offset(IPage.EAlign align, float space, float used) {
        switch (align) {
            case CENTER:
                return (space - used) / 2;
            case RIGHT:
                return space - used;
            default:
                return 0;
        }
    }

    private static int lineHeight(IPage.ILine line) {
        int height = 0;
        for (IPage.IUnit unit : line.getUnits()) {
            height = Math.max(height, unit.getBitmap() != null ? unit.getBitmap().getHeight() : unit.getFontSize() + 4);
        }
        return height;
    }

    private static class Page implements IPage {
        private final List<ILine> lines = new ArrayList<>();

        @Override
        public ILine addLine() {
            Line line = new Line();
            lines.add(line);
            return line;
        }

        @Override
        public List<ILine> getLines() {
            return lines;
        }
    }

    private static class Line implements IPage.ILine {
        private final List<IPage.IUnit> units = new ArrayList<>();

        @Override
        public IPage.ILine addUnit(String text, int fontSize, IPage.EAlign align) {
            return addUnit(text, fontSize, align, 1f);
        }

        @Override
        public IPage.ILine addUnit(String text, int fontSize, IPage.EAlign align, int weight) {
            return addUnit(text, fontSize, align, (float) weight);
        }

        @Override
        public IPage.ILine addUnit(String text, int fontSize, IPage.EAlign align, float weight) {
            units.add(new Unit(text == null ? "null" : text, fontSize, align, weight, null));
            return this;
        }

        @Override
        public IPage.ILine addUnit(Bitmap bitmap, IPage.EAlign align) {
            units.add(new Unit("", 0, align, 1f, bitmap));
            return this;
        }

        @Override
        public List<IPage.IUnit> getUnits() {
            return units;
        }
    }

    private static class Unit implements IPage.IUnit {
        private final String text;
        private final int fontSize;
        private final IPage.EAlign align;
        private final float weight;
        private final Bitmap bitmap;

        Unit(String text, int fontSize, IPage.EAlign align, float weight, Bitmap bitmap) {
            this.text = text;
            this.fontSize = fontSize;
            this.align = align;
            this.weight = weight;
            this.bitmap = bitmap;
        }

        public String getText() {
            return text;
        }

        public int getFontSize() {
            return fontSize;
        }

        public IPage.EAlign getAlign() {
            return align;
        }

        public float getWeight() {
            return weight;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
