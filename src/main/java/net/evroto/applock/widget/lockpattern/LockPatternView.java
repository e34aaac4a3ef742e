/*
 * Touch-driven 3x3 pattern input. Each touch event updates the ordered pattern list and the drawn
 * grid, kept in step, and reports progress to the PatternListener. onDraw renders the joining
 * lines, a line to the finger while drawing, and the dots in the DisplayMode's colour. The
 * finished pattern stays shown until the next touch down or clearPattern().
 */
package net.evroto.applock.widget.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots joined by dragging a finger over them.
 */
public class LockPatternView extends View {

    public static final class Cell {
        private final int row;
        private final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    public enum DisplayMode {Correct, Wrong}

    public interface PatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private final List<Cell> pattern = new ArrayList<>();
    /**
     * hitCell and the midpoint rule skip marked cells, so a cell appears at most once per pattern.
     */
    private final boolean[][] drawn = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PatternListener listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inProgress;
    private float touchX, touchY;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(PatternListener listener) {
        this.listener = listener;
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        // Fresh row arrays empty the grid, and the mode returns to Correct, so a Wrong display
        // lasts until this runs.
        drawn[0] = new boolean[3];
        drawn[1] = new boolean[3];
        drawn[2] = new boolean[3];
        displayMode = DisplayMode.Correct;
        inProgress = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every touch down wipes the old pattern and reports a clear, even between dots;
                // drawing starts only on a hit.
                clearPattern();
                if (listener != null) listener.onPatternCleared();
                Cell first = hitCell(touchX, touchY);
                if (first != null) {
                    inProgress = true;
                    if (listener != null) listener.onPatternStart();
                    addCell(first);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that began off the dots starts the pattern at the first dot it enters.
                Cell hit = hitCell(touchX, touchY);
                if (hit != null) {
                    if (!inProgress) {
                        inProgress = true;
                        if (listener != null) listener.onPatternStart();
                    }
                    addCell(hit);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap that never hit a dot reports nothing. The listener gets a copy, while the
                // view keeps its own list for drawing.
                if (inProgress && !pattern.isEmpty()) {
                    inProgress = false;
                    if (listener != null) listener.onPatternDetected(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) listener.onPatternCleared();
                break;
        }
        invalidate();
        // Consuming ACTION_DOWN is what brings the view the rest of the gesture.
        return true;
    }

    private void addCell(Cell cell) {
        // A dot passed over on a straight line between two dots is joined as well.
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            // A cell lies exactly between two cells when both row and column sums are even: (0,0)
            // to (0,2) adds (0,1), and (0,0) to (2,2) adds (1,1). (0,0) to (0,1) adds nothing.
            if ((last.row + cell.row) % 2 == 0 && (last.column + cell.column) % 2 == 0) {
                int r = (last.row + cell.row) / 2, c = (last.column + cell.column) / 2;
                if (!drawn[r][c]) appendCell(new Cell(r, c));
            }
        }
        appendCell(cell);
    }

    private void appendCell(Cell cell) {
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
        // Each appended cell, a middle one included, triggers its own callback with a fresh copy.
        if (listener != null) listener.onPatternCellAdded(new ArrayList<>(pattern));
    }

    private Cell hitCell(float x, float y) {
        float w = getWidth() / 3f, h = getHeight() / 3f;
        int column = (int) (x / w), row = (int) (y / h);
        if (row < 0 || row > 2 || column < 0 || column > 2 || drawn[row][column]) return null;
        float dx = x - (column + 0.5f) * w, dy = y - (row + 0.5f) * h, r = Math.min(w, h) * 0.35f;
        // On a 300x300 view each cell is 100 wide, with hit radius 35. Touch (150, 140) is 10 from
        // the centre of (1,1) and hits; (120, 170) is about 36 away and misses.
        return dx * dx + dy * dy <= r * r ? new Cell(row, column) : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 3f, h = getHeight() / 3f, radius = Math.min(w, h) * 0.12f;
        int color = displayMode == DisplayMode.Wrong ? Color.rgb(229, 57, 53) : Color.rgb(30, 136, 229);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine((a.column + 0.5f) * w, (a.row + 0.5f) * h, (b.column + 0.5f) * w, (b.row + 0.5f) * h, paint);
        }
        if (inProgress && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine((last.column + 0.5f) * w, (last.row + 0.5f) * h, touchX, touchY, paint);
        }
        // Dots are painted after the lines so they cover the line ends; unvisited dots stay light
        // gray.
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                paint.setColor(drawn[row][column] ? color : Color.LTGRAY);
                canvas.drawCircle((column + 0.5f) * w, (row + 0.5f) * h, radius, paint);
            }
        }
    }
}
