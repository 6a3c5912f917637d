/*
 * Plots a list of analysed functions on a zoomable, pannable coordinate canvas that is driven by
 * touch, pinch and keys. World coordinates map to pixels through zoom, in pixels per unit, and the
 * two pan offsets. Each paint recomputes the visible range and refreshes roots, extrema and
 * inflections when their flags are on. It then draws the grid, axes with adaptively spaced labels,
 * one polyline per function, the markers, and the trace, cursor and legend overlays. Input
 * handlers only change pan, zoom, gridStep, flags and cursor state and request repaints; drags
 * measure velocity so a release can start a fling timer, and a held zoom button starts a repeating
 * timer. gridStep is shared: paint resets it and lets the axis code widen it, and the value left
 * behind sizes later pan steps.
 */
package unnamed;

import java.util.Timer;

public class GraphCanvas extends BaseCanvas
{

    /**
     * The instance initializer below has already set zoom, pan, flags and gridStep by the time
     * this body runs, so only the font and title are fixed here.
     */
    public GraphCanvas()
    {
        step = 4;
        font = Font.getDefault();
        setTitle("Form");
    }

    public boolean isTrigMode()
    {
        return trigMode;
    }

    public void setTrigMode(boolean trigMode)
    {
        this.trigMode = trigMode;
    }

    public boolean isShowInflections()
    {
        return showInflections;
    }

    public void setShowInflections(boolean showInflections)
    {
        this.showInflections = showInflections;
    }

    public boolean isShowExtrema()
    {
        return showExtrema;
    }

    public void setShowExtrema(boolean showExtrema)
    {
        this.showExtrema = showExtrema;
    }

    public boolean isShowRoots()
    {
        return showRoots;
    }

    public void setShowRoots(boolean showRoots)
    {
        this.showRoots = showRoots;
    }

    public boolean isShowIntersections()
    {
        return showIntersections;
    }

    public void setShowIntersections(boolean showIntersections)
    {
        this.showIntersections = showIntersections;
    }

    /**
     * Replacing the list drops the cached difference, so intersections are rebuilt from the new
     * first two expressions. It also turns tracing off with traceIndex back at -1, which is the
     * value cycleTrace expects before its first step.
     */
    public void setFunctions(FunctionList functions)
    {
        this.functions = functions;
        difference = null;
        traceMode = false;
        traceIndex = -1;
    }

    public FunctionList getFunctions()
    {
        return functions;
    }

    /**
     * Puts the trace column a quarter of the way across the new width, for example column 60 on a
     * 240 pixel wide canvas.
     */
    public void sizeChanged()
    {
        super.sizeChanged();
        traceX = getWidth() / 4;
    }

    /**
     * gridStep is read and written only through these synchronized accessors, which share the
     * canvas monitor with stepUp, stepDown and drawAxes.
     */
    private synchronized void setGridStep(int gridStep)
    {
        this.gridStep = gridStep;
    }

    private synchronized int getGridStep()
    {
        return gridStep;
    }

    public void paint(Graphics g)
    {
        paintGraph(g);
    }

    /**
     * Only requests a repaint; zooming itself is done by handlePinch.
     */
    public void pinchStarted(int x[], int y[])
    {
        repaint();
    }

    /**
     * Clears pinchBase so the next pinch takes a fresh base distance, stops a running zoom repeat,
     * clears both button highlights and lets the base class release the touch points. Any
     * exception from cancelling is ignored.
     */
    public void pinchEnded(int x[], int y[])
    {
        pinchBase = -1;
        if(animating)
            try
            {
                animating = false;
                scrollTimer.cancel();
            }
            catch(Exception e)
            {
            }
        plusPressed = false;
        minusPressed = false;
        super.releaseTouches(x, y);
        repaint();
    }

    /**
     * Lays out the two round zoom buttons at the right edge and draws them, shading whichever is
     * held. The bounds stored here are what pointerPressed and handlePress hit-test against.
     * Example with a 240 pixel width and a 16 pixel font: buttonX = 240 - max(30, 34 + 17) = 189
     * and buttonWidth = max(26, 34) = 34, so plus starts 102 pixels and minus 51 pixels above the
     * bottom, leaving a 17 pixel gap.
     */
    public void paintZoomButtons(Graphics g)
    {
        super.paintZoomButtons(g);
        buttonX = getWidth() - Math.max(2 * font.getHeight() - 2, getWidth() / 7 + getWidth() / 14);
        buttonWidth = Math.max((int)(1.5D * font.getHeight()) + 2, getWidth() / 7);
        buttonHeight = buttonWidth;
        // buttons sit above the command bar, or above the bottom edge if there is none
        int bottom = getCommandBar().getTop();
        if(bottom == 0)
            bottom = getHeight();
        plusY = bottom - (int)(2D * buttonHeight + getWidth() / 14 + 0.5D * buttonHeight);
        minusY = bottom - (buttonHeight + getWidth() / 14);
        if(plusPressed)
        {
            g.setColor(13684944);
            g.fillArc(buttonX, plusY, buttonWidth, buttonHeight, 0, 360);
        }
        g.setColor(13107200);
        // The plus sign is two crossing 2 pixel bars inset 2 pixels from the circle's edge; the
        // minus button below gets only the horizontal bar.
        g.fillRect((buttonX - 1) + buttonWidth / 2, plusY + 2, 2, buttonHeight - 4);
        g.fillRect(buttonX + 2, (plusY - 1) + buttonHeight / 2, buttonWidth - 4, 2);
        g.drawArc(buttonX, plusY, buttonWidth, buttonHeight, 0, 360);
        if(minusPressed)
        {
            g.setColor(13684944);
            g.fillArc(buttonX, minusY, buttonWidth, buttonHeight, 0, 360);
        }
        g.setColor(13107200);
        g.fillRect(buttonX + 2, (minusY - 1) + buttonHeight / 2, buttonWidth - 4, 2);
        g.drawArc(buttonX, minusY, buttonWidth, buttonHeight, 0, 360);
    }

    /**
     * On the plus or minus button, schedules a repeating zoom task every 70 ms on a fresh timer
     * and sets animating, which stops drag panning. Anywhere else it turns on the value cursor at
     * the touched column.
     */
    public void handlePress(int x, int y)
    {
        scrollTimer = new Timer();
        if(x >= buttonX && x <= buttonX + buttonWidth && y >= plusY && y <= plusY + buttonHeight)
        {
            ZoomInTask zoomIn = new ZoomInTask(this);
            scrollTimer.schedule(zoomIn, 0L, 70L);
            animating = true;
        } else
        if(x >= buttonX && x <= buttonX + buttonWidth && y >= minusY && y <= minusY + buttonHeight)
        {
            ZoomOutTask zoomOut = new ZoomOutTask(this);
            scrollTimer.schedule(zoomOut, 0L, 70L);
            animating = true;
        } else
        {
            onUserAction();
            cursorActive = true;
            if(cursorActive)
                cursorX = x;
            repaint();
        }
    }

    /**
     * Starts a fling when the last measured speed exceeds 0.1 pixels per millisecond (100 pixels
     * per second) on either axis; FlingTask runs every 30 ms until the next press cancels
     * flingTimer. The release then ends the cursor, any held-button zoom timer and the pinch, and
     * clears the highlights.
     */
    public void pointerReleased(int x, int y)
    {
        if(Math.abs(velocityX) > 0.1F || Math.abs(velocityY) > 0.1F)
        {
            flinging = true;
            flingTimer = new Timer();
            FlingTask flingTask = new FlingTask(this);
            flingTimer.schedule(flingTask, 0L, 30L);
        }
        pinchBase = -1;
        cursorActive = false;
        if(animating)
            try
            {
                animating = false;
                scrollTimer.cancel();
            }
            catch(Exception e) { }
        super.pointerReleased(x, y);
        plusPressed = false;
        minusPressed = false;
        repaint();
    }

    /**
     * Cancels a running fling and zeroes the velocity so a new drag starts from rest; lastX and
     * lastY are only reset when a fling timer existed.
     */
    public void pointerPressed(int x, int y)
    {
        if(flingTimer != null)
        {
            flingTimer.cancel();
            flingTimer = null;
            lastX = -1;
            lastY = -1;
        }
        flinging = false;
        velocityX = velocityY = 0.0F;
        // Plus button: zoom rises by 2 only while the range of the last paint is at least 0.4
        // units wide, which on a 240 pixel canvas stops near zoom 600. gridStep moves one notch
        // finer, and animating blocks panning for the rest of the press.
        if(x >= buttonX && x <= buttonX + buttonWidth && y >= plusY && y <= plusY + buttonHeight)
        {
            plusPressed = true;
            setGridStep(stepDown(getGridStep()));
            if(xMax - xMin >= 0.4D)
            {
                zoom += 2;
                animating = true;
                repaint();
            }
        }
        // Minus button: zoom drops by 2 only while above 2, so from the initial 21 it goes 19, 17
        // … 3, 1 and stops at 1.
        if(x >= buttonX && x <= buttonX + buttonWidth && y >= minusY && y <= minusY + buttonHeight)
        {
            setGridStep(stepUp(getGridStep()));
            minusPressed = true;
            if(zoom > 2)
            {
                zoom -= 2;
                animating = true;
                repaint();
            }
        }
        // The press point becomes the anchor that pointerDragged measures displacement from, and
        // all four direction flags are armed.
        dragX = x;
        dragY = y;
        panUpArmed = panDownArmed = panLeftArmed = panRightArmed = true;
        repaint();
        super.pointerPressed(x, y);
    }

    /**
     * While the cursor is active, dragging only moves the cursor column. Otherwise the velocity is
     * updated and finger motion becomes fixed pan steps: each time the finger is more than
     * gridStep/150 world units from the anchor along an axis, the view shifts gridStep/40 units
     * that way and the anchor jumps to the finger. With gridStep 10 and zoom 21 the threshold is
     * about 1.4 pixels and a step is 0.25 units, about 5 pixels.
     */
    public void pointerDragged(int x, int y)
    {
        if(cursorActive)
        {
            cursorX = x;
            repaint();
            return;
        }
        long newTime = System.currentTimeMillis();
        // While flinging, speed is not measured; it decays by 10% per call instead.
        if(flinging)
        {
            velocityX *= 0.9D;
            velocityY *= 0.9D;
        } else
        if(newTime != lastDragTime)
        {
            // Velocity is in pixels per millisecond and is the previous position minus the current
            // one, so it points against the finger motion. Equal timestamps are skipped, which
            // avoids a zero time span.
            float timeSpan = newTime - lastDragTime;
            velocityX = (lastX - x) / timeSpan;
            velocityY = (lastY - y) / timeSpan;
        }
        lastDragTime = newTime;
        lastX = x;
        lastY = y;
        if(!animating)
        {
            // Finger moved right in world x: panX grows, moving every plotted point right so the
            // graph follows the finger, and the opposite direction is re-armed. In trace mode the
            // same motion moves the trace column one pixel left instead, not below 0.
            if(toWorldX(x) - toWorldX(dragX) > getGridStep() / 150F || panLeftArmed && toWorldX(x) - toWorldX(dragX) > getGridStep() / 75F)
            {
                panLeftArmed = false;
                panRightArmed = true;
                if(traceMode)
                {
                    if(traceX > 0)
                        traceX--;
                } else
                {
                    if(showRoots)
                        recomputeRoots();
                    if(showExtrema)
                        recomputeExtrema();
                    if(showInflections)
                        recomputeInflections();
                    panX += getGridStep() / 40F;
                }
                dragX = x;
            }
            // Finger moved left: the mirror case lowers panX, or in trace mode moves the trace
            // column one pixel right, up to the canvas width.
            if(toWorldX(x) - toWorldX(dragX) < 0.0F && Math.abs(toWorldX(x) - toWorldX(dragX)) > getGridStep() / 150F || panRightArmed && toWorldX(x) - toWorldX(dragX) < 0.0F && Math.abs(toWorldX(x) - toWorldX(dragX)) > getGridStep() / 75F)
            {
                panRightArmed = false;
                panLeftArmed = true;
                if(traceMode)
                {
                    if(traceX < getWidth())
                        traceX++;
                } else
                {
                    if(showRoots)
                        recomputeRoots();
                    if(showExtrema)
                        recomputeExtrema();
                    if(showInflections)
                        recomputeInflections();
                    panX -= getGridStep() / 40F;
                }
                dragX = x;
            }
            // Finger moved up, since screen y grows downward while world y grows upward: panY
            // falls, which raises every plotted point.
            if(toWorldY(y) - toWorldY(dragY) > getGridStep() / 150F || panUpArmed && toWorldY(y) - toWorldY(dragY) > getGridStep() / 75F)
            {
                panUpArmed = false;
                panDownArmed = true;
                panY -= getGridStep() / 40F;
                dragY = y;
            }
            // Finger moved down: panY rises and the graph moves down.
            if(toWorldY(y) - toWorldY(dragY) < 0.0F && Math.abs(toWorldY(y) - toWorldY(dragY)) > getGridStep() / 150F || panDownArmed && Math.abs(toWorldY(y) - toWorldY(dragY)) > getGridStep() / 75F)
            {
                panDownArmed = false;
                panUpArmed = true;
                panY += getGridStep() / 40F;
                dragY = y;
            }
            repaint();
        }
    }

    /**
     * The first call of a pinch stores the finger distance in pinchBase. Whenever the current
     * distance differs from it by 20 pixels or more, zoom changes by 2 and the base resets. The
     * integer division makes 19 pixels too little: from a base of 100, a distance of 115 gives
     * 15/10 = 1 and nothing happens, while 125 gives 2 and zooms in. With fewer than two points
     * the touch is handled as a drag of the first point.
     */
    public void handlePinch(int x[], int y[])
    {
        if(x.length >= 2 && y.length >= 2)
        {
            if(pinchBase == -1)
                pinchBase = (int)Math.sqrt((x[0] - x[1]) * (x[0] - x[1]) + (y[0] - y[1]) * (y[0] - y[1]));
            int pinchDiff = (int)Math.sqrt((x[0] - x[1]) * (x[0] - x[1]) + (y[0] - y[1]) * (y[0] - y[1])) - pinchBase;
            if(Math.abs(pinchDiff) / 10 > 1)
            {
                if(pinchDiff > 0)
                {
                    if(xMax - xMin >= 0.4D)
                    {
                        setGridStep(stepDown(getGridStep()));
                        zoom += 2;
                        repaint();
                    }
                } else
                if(zoom > 2)
                {
                    setGridStep(stepUp(getGridStep()));
                    zoom -= 2;
                    repaint();
                }
                pinchBase = (int)Math.sqrt((x[0] - x[1]) * (x[0] - x[1]) + (y[0] - y[1]) * (y[0] - y[1]));
            }
            repaint();
        } else
        {
            pointerDragged(x[0], y[0]);
        }
    }

    /**
     * Redraws everything in layer order: background, grid, axes, curves, then overlays on top.
     * gridStep is reset to 1 so drawAxes picks the label spacing afresh for the current zoom.
     */
    private void paintGraph(Graphics g)
    {
        font = Font.getDefault();
        g.setFont(font);
        spaceWidth = font.charWidth(' ');
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xffffff);
        setGridStep(1);
        try
        {
            // Each side of the visible x range is half the width, halved as an int, divided by
            // zoom, centred on -panX. At width 240, zoom 21 and no pan this is about -5.71 to
            // 5.71.
            xMin = (float)(-getWidth() / 2) / zoom - panX;
            xMax = (float)(getWidth() / 2) / zoom - panX;
        }
        catch(Exception e)
        {
        }
        // yMax comes from the top row and yMin from the bottom row, because screen y grows
        // downward.
        yMax = toWorldY(0);
        yMin = toWorldY(getHeight());
        // Roots, extrema and inflections are searched only across the range just computed, at a
        // 0.01 unit step.
        if(showRoots)
            recomputeRoots();
        if(showExtrema)
            recomputeExtrema();
        if(showInflections)
            recomputeInflections();
        // These default to where the true axes fall on screen and are replaced below when an axis
        // is out of view.
        int xAxisY = toScreenY(0.0F);
        int yAxisX = toScreenX(0.0F);
        boolean leaveMinX = false;
        boolean leaveMaxX = false;
        // Grid lines fall on every whole world unit across the visible range.
        if(showGrid)
        {
            g.setColor(0x303030);
            for(int x = (int)xMin; x <= xMax; x++)
                g.drawLine(toScreenX(x), toScreenY(yMin), toScreenX(x), toScreenY(yMax));

            for(int y = (int)yMin; y <= yMax; y++)
                g.drawLine(toScreenX(xMin), toScreenY(y), toScreenX(xMax), toScreenY(y));

            g.setColor(0xffffff);
        }
        // With world y = 0 off screen and showXAxis on, no axis line is drawn; drawAxes gets a
        // floating x axis 10 pixels from the top, or a font height plus 3 pixels above the bottom.
        // Otherwise the line through y = 0 is drawn with an arrowhead at the right edge.
        if(showXAxis && (yMax < 0.0F || yMin > 0.0F))
        {
            leaveMaxX = true;
            if(yMax < 0.0F)
                xAxisY = 10;
            else
                xAxisY = getHeight() - font.getHeight() - 3;
        } else
        {
            g.drawLine(0, toScreenY(0.0F), getWidth(), toScreenY(0.0F));
            g.drawLine(getWidth() - 5, toScreenY(0.0F) - 5, getWidth(), toScreenY(0.0F));
            g.drawLine(getWidth() - 5, toScreenY(0.0F) + 5, getWidth(), toScreenY(0.0F));
        }
        // Likewise for y: with world x = 0 off screen and showYAxis on, a floating y axis goes at
        // x = 10; otherwise the line through x = 0 gets an arrowhead at the top.
        if(showYAxis && (xMin > 0.0F || xMax < 0.0F))
        {
            yAxisX = 10;
            leaveMinX = true;
        } else
        {
            g.drawLine(toScreenX(0.0F), 0, toScreenX(0.0F), getHeight());
            g.drawLine(toScreenX(0.0F) - 5, 5, toScreenX(0.0F), 0);
            g.drawLine(toScreenX(0.0F) + 5, 5, toScreenX(0.0F), 0);
        }
        // leaveMaxX and leaveMinX tell drawAxes whether to draw the floating x and y segments.
        drawAxes(xAxisY, yAxisX, leaveMaxX, leaveMinX, g);
        if(functions != null && functions.size() > 0)
        {
            // Each function is sampled once per pixel column and joined column to column, coloured
            // by colorAt with its list index.
            for(int pass = 0; pass < functions.size(); pass++)
            {
                g.setColor(((FunctionAnalyzer)functions.get(pass)).colorAt(pass));
                float prevY = ((FunctionAnalyzer)functions.get(pass)).evaluate(toWorldX(0));
                int prevScreenY = toScreenY(prevY);
                for(int x = 0; x < getWidth(); x++)
                {
                    float curY = ((FunctionAnalyzer)functions.get(pass)).evaluate(toWorldX(x));
                    int curScreenY = toScreenY(curY);
                    // A segment is drawn only if it can reach the visible rows, both values are
                    // finite numbers, and neither screen y lies within a screen height of the int
                    // limit, where Java's float-to-int cast clamps huge values. NaN or infinite
                    // values therefore leave breaks in the curve.
                    if((curScreenY >= 0 || prevScreenY >= 0) && (curScreenY <= getHeight() || prevScreenY <= getHeight()) && Math.abs(prevScreenY) <= Integer.MAX_VALUE - getHeight() && Math.abs(curScreenY) <= Integer.MAX_VALUE - getHeight() && !Float.isNaN(prevY) && !Float.isNaN(curY) && !Float.isInfinite(curY) && !Float.isInfinite(prevY))
                        g.drawLine(x - 1, prevScreenY, x, curScreenY);
                    prevY = curY;
                    prevScreenY = curScreenY;
                }

            }

            // Root markers are discs a quarter of the font height across, drawn for each stored
            // root inside the visible range whose function value is a number.
            if(showRoots)
            {
                g.setColor(0xff0000);
                for(int pass = 0; pass < functions.size(); pass++)
                {
                    Object o[] = new Object[((FunctionAnalyzer)functions.get(pass)).roots.size()];
                    ((FunctionAnalyzer)functions.get(pass)).roots.copyInto(o);
                    for(int i = 0; i < o.length; i++)
                        if(((Double)o[i]).doubleValue() >= xMin && ((Double)o[i]).doubleValue() <= xMax)
                        {
                            float y = ((FunctionAnalyzer)functions.get(pass)).evaluate(((Double)o[i]).doubleValue());
                            if(!Float.isNaN(y))
                            {
                                g.fillArc(toScreenX((float)((Double)o[i]).doubleValue()) - 1, toScreenY(y) - 1, font.getHeight() / 4, font.getHeight() / 4, 0, 360);
                                g.drawArc(toScreenX((float)((Double)o[i]).doubleValue()) - 1, toScreenY(y) - 1, font.getHeight() / 4, font.getHeight() / 4, 0, 360);
                            }
                        }

                }

                g.setColor(0xffffff);
            }
            // Each entry of extremaPoints[0] and extremaPoints[1] is drawn as a horizontal dash
            // from 0.75 units left to 0.75 units right of the point, at the function's value.
            if(showExtrema)
            {
                g.setColor(0xff0000);
                for(int pass = 0; pass < functions.size(); pass++)
                {
                    Object extrema[] = new Object[((FunctionAnalyzer)functions.get(pass)).extremaPoints[0].size()];
                    ((FunctionAnalyzer)functions.get(pass)).extremaPoints[0].copyInto(extrema);
                    for(int i = 0; i < extrema.length; i++)
                        if(((Double)extrema[i]).doubleValue() >= xMin && ((Double)extrema[i]).doubleValue() <= xMax)
                        {
                            float y = ((FunctionAnalyzer)functions.get(pass)).evaluate(((Double)extrema[i]).doubleValue());
                            if(!Float.isNaN(y))
                                g.drawLine(toScreenX((float)((Double)extrema[i]).doubleValue() - 0.75F), toScreenY(y), toScreenX((float)((Double)extrema[i]).doubleValue() + 0.75F), toScreenY(y));
                        }

                    extrema = new Object[((FunctionAnalyzer)functions.get(pass)).extremaPoints[1].size()];
                    ((FunctionAnalyzer)functions.get(pass)).extremaPoints[1].copyInto(extrema);
                    for(int i = 0; i < extrema.length; i++)
                        if(((Double)extrema[i]).doubleValue() >= xMin && ((Double)extrema[i]).doubleValue() <= xMax)
                        {
                            float y = ((FunctionAnalyzer)functions.get(pass)).evaluate(((Double)extrema[i]).doubleValue());
                            if(!Float.isNaN(y))
                                g.drawLine(toScreenX((float)((Double)extrema[i]).doubleValue() - 0.75F), toScreenY(y), toScreenX((float)((Double)extrema[i]).doubleValue() + 0.75F), toScreenY(y));
                        }

                }

                g.setColor(0xffffff);
            }
            // Inflection discs have their own colour and their top-left corner exactly at the
            // point.
            if(showInflections)
            {
                g.setColor(0x6633);
                for(int pass = 0; pass < functions.size(); pass++)
                {
                    Object o[] = new Object[((FunctionAnalyzer)functions.get(pass)).inflections.size()];
                    ((FunctionAnalyzer)functions.get(pass)).inflections.copyInto(o);
                    for(int i = 0; i < o.length; i++)
                        if(((Double)o[i]).doubleValue() >= xMin && ((Double)o[i]).doubleValue() <= xMax)
                        {
                            float y = ((FunctionAnalyzer)functions.get(pass)).evaluate(((Double)o[i]).doubleValue());
                            if(!Float.isNaN(y))
                            {
                                g.fillArc(toScreenX((float)((Double)o[i]).doubleValue()), toScreenY(y), font.getHeight() / 4, font.getHeight() / 4, 0, 360);
                                g.drawArc(toScreenX((float)((Double)o[i]).doubleValue()), toScreenY(y), font.getHeight() / 4, font.getHeight() / 4, 0, 360);
                            }
                        }

                }

                g.setColor(0xffffff);
            }
            // The difference is parsed once and kept until setFunctions clears it, but its roots
            // are searched again across the visible range on every paint. Only the first two
            // functions are compared, and each marker sits on the first one's curve.
            if(showIntersections && functions.size() > 1)
            {
                // the first two functions meet where their difference has a root
                if(difference == null)
                    difference = new FunctionAnalyzer("(" + ((FunctionAnalyzer)functions.get(0)).getExpression() + ")-(" + ((FunctionAnalyzer)functions.get(1)).getExpression() + ")");
                difference.findRoots(xMin, xMax, 0.01D);
                g.setColor(0xff0000);
                for(int i = 0; i < difference.roots.size(); i++)
                {
                    double x = ((Double)difference.roots.get(i)).doubleValue();
                    float y = ((FunctionAnalyzer)functions.get(0)).evaluate(x);
                    if(x >= xMin && x <= xMax && !Float.isNaN(y))
                    {
                        g.fillArc(toScreenX((float)x) - 1, toScreenY(y) - 1, font.getHeight() / 4, font.getHeight() / 4, 0, 360);
                        g.drawArc(toScreenX((float)x) - 1, toScreenY(y) - 1, font.getHeight() / 4, font.getHeight() / 4, 0, 360);
                    }
                }
                g.setColor(0xffffff);
            }
            // Marks the traced function's value at column traceX with guide lines to both axes
            // when that column lies strictly inside the visible range. f(x)=y is printed
            // right-aligned above the command bar. A NaN or infinite value puts the guide at row
            // 0. Only cycleTrace turns traceMode on, and only with traceIndex inside the list.
            if(traceMode)
            {
                g.setColor(((FunctionAnalyzer)functions.get(traceIndex)).colorAt(traceIndex));
                float y = ((FunctionAnalyzer)functions.get(traceIndex)).evaluate(toWorldX(traceX));
                int py = 0;
                if(!Float.isNaN(y) && !Float.isInfinite(y))
                    py = toScreenY(y);
                if(traceX > toScreenX(xMin) && traceX < toScreenX(xMax))
                {
                    g.drawLine(traceX, py, traceX, toScreenY(0.0F));
                    g.drawLine(toScreenX(0.0F), py, traceX, py);
                }
                g.setColor(0);
                String s = "f(" + ((FunctionAnalyzer)functions.get(traceIndex)).formatWithPi(toWorldX(traceX)) + ")=" + ((FunctionAnalyzer)functions.get(traceIndex)).formatWithPi(y);
                // The black strip starts one space left of the text and runs to the right edge; a
                // command bar top of 0 means the screen bottom is used.
                g.fillRect((getWidth() - font.stringWidth(s)) - spaceWidth, (getCommandBar().getTop() != 0 ? getCommandBar().getTop() : getHeight()) - font.getHeight(), getWidth(), getHeight());
                g.setColor(((FunctionAnalyzer)functions.get(traceIndex)).colorAt(traceIndex));
                g.drawText(s, (getWidth() - font.stringWidth(s)) - spaceWidth, (getCommandBar().getTop() != 0 ? getCommandBar().getTop() : getHeight()) - font.getHeight());
                g.setColor(0xffffff);
            }
            // Shows every function's value at cursorX, walking the list from last to first, with
            // one horizontal guide and one label row per function; the vertical line is redrawn on
            // each pass.
            if(cursorActive)
            {
                for(int pass = functions.size() - 1; pass >= 0; pass--)
                {
                    g.drawLine(cursorX, 0, cursorX, getHeight());
                    g.setColor(((FunctionAnalyzer)functions.get(pass)).colorAt(pass));
                    float y = ((FunctionAnalyzer)functions.get(pass)).evaluate(toWorldX(cursorX));
                    int py = 0;
                    if(!Float.isNaN(y) && !Float.isInfinite(y))
                        py = toScreenY(y);
                    g.drawLine(toScreenX(0.0F), py, cursorX, py);
                    g.setColor(0);
                    String s = "f(" + ((FunctionAnalyzer)functions.get(pass)).formatWithPi(toWorldX(cursorX)) + ")=" + ((FunctionAnalyzer)functions.get(pass)).formatWithPi(y);
                    // one label row per function, stacked upwards from the bottom
                    int fx = (getCommandBar().getTop() != 0 ? getCommandBar().getTop() : getHeight()) - (pass + 1) * font.getHeight() - font.getHeight() / 2 - ((pass + 1) * font.getHeight()) / 3;
                    // Example rows: with a 15 pixel font and the bottom at 300, the first
                    // function's row starts at 300 - 15 - 7 - 5 = 273 and the second's at 300 - 30
                    // - 7 - 10 = 253, so rows sit 20 pixels apart.
                    g.fillRect(spaceWidth, fx, font.stringWidth(s) + spaceWidth, font.getHeight());
                    g.setColor(((FunctionAnalyzer)functions.get(pass)).colorAt(pass));
                    g.drawString(s, spaceWidth, fx, 0);
                    g.setColor(0xffffff);
                }

            }
            // Lists each expression in its curve colour, one font row per function, starting just
            // below the title bar.
            if(showLegend)
            {
                for(int pass = 0; pass < functions.size(); pass++)
                {
                    g.setColor(((FunctionAnalyzer)functions.get(pass)).colorAt(pass));
                    g.drawText(((FunctionAnalyzer)functions.get(pass)).getExpression(), 1, 1 + getTitleBar().getHeight() + font.getHeight() * pass);
                }

                g.setColor(0xffffff);
            }
        }
    }

    /**
     * zoom is pixels per unit, so world x = -panX lands on the centre column; at width 240, zoom
     * 21 and panX 0, x = 1 maps to column 120 + 21 = 141.
     */
    private int toScreenX(float worldX)
    {
        return (int)(getWidth() / 2 + zoom * (worldX + panX));
    }

    /**
     * World y = panY lands on the centre row and larger y goes up; at height 320, zoom 21 and panY
     * 0, y = 1 maps to row 320 - (160 + 21) = 139.
     */
    private int toScreenY(float worldY)
    {
        return getHeight() - (int)(getHeight() / 2 + zoom * (worldY - panY));
    }

    /**
     * Inverse of toScreenX up to rounding: column 141 at width 240 and zoom 21 gives (141 -
     * 120)/21 = 1.
     */
    private float toWorldX(int screenX)
    {
        return 1.0F / zoom * (screenX - getWidth() / 2) - panX;
    }

    /**
     * Inverse of toScreenY: row 139 at height 320 and zoom 21 gives -(139 - 160)/21 = 1.
     */
    private float toWorldY(int screenY)
    {
        return -1.0F / zoom * (screenY - getHeight() / 2) + panY;
    }

    /**
     * Moves one notch down the 1, 2, 5, 10 … 500 ladder; 1 and values off the ladder come back
     * unchanged. gridStep counts tenths of a unit, so 5 means labels every 0.5.
     */
    private synchronized int stepDown(int step)
    {
        switch(step)
        {
        case 1:
        default:
            break;

        case 2:
            step = 1;
            break;

        case 5:
            step = 2;
            break;

        case 10:
            step = 5;
            break;

        case 20:
            step = 10;
            break;

        case 50:
            step = 20;
            break;

        case 100:
            step = 50;
            break;

        case 200:
            step = 100;
            break;

        case 500:
            step = 200;
            break;
        }
        return step;
    }

    /**
     * Moves one notch up the same ladder. 500 and values off it come back unchanged, which is the
     * stop test in drawAxes' widening loops.
     */
    private synchronized int stepUp(int step)
    {
        switch(step)
        {
        case 2:
            step = 5;
            break;

        case 5:
            step = 10;
            break;

        case 10:
            step = 20;
            break;

        case 20:
            step = 50;
            break;

        case 50:
            step = 100;
            break;

        case 100:
            step = 200;
            break;

        case 200:
            step = 500;
            break;

        case 1:
            step = 2;
            break;
        }
        return step;
    }

    /**
     * Draws the floating axis segments, ticks and labels, and widens gridStep until labels fit. A
     * floating segment spans the middle half of its range, and when one is drawn that axis's
     * labels stay inside the middle half; otherwise the margins are 0. gridStep is read in tenths
     * for decimal labels and as gridStep / 10 whole units for integer labels.
     */
    private synchronized void drawAxes(int xAxisY, int yAxisX, boolean showX, boolean showY, Graphics g)
    {
        float deltaMinMax = 0.0F;
        float deltaMinMaxY = 0.0F;
        int oldGridStep = 0;
        if(showX)
        {
            g.setColor(0xffffff);
            // The margin is a quarter of the range on each side: for -5.71 to 5.71 the segment
            // runs from about -2.86 to 2.86, with its arrowhead at the right end.
            deltaMinMax = Math.abs(xMin - xMax) / 4F;
            g.drawLine(toScreenX(xMin + deltaMinMax), xAxisY, toScreenX(xMax - deltaMinMax), xAxisY);
            g.drawLine(Math.max(toScreenX(xMin + deltaMinMax), toScreenX(xMax - deltaMinMax)) - 3, xAxisY - 3, Math.max(toScreenX(xMin + deltaMinMax), toScreenX(xMax - deltaMinMax)), xAxisY);
            g.drawLine(Math.max(toScreenX(xMin + deltaMinMax), toScreenX(xMax - deltaMinMax)) - 3, xAxisY + 3, Math.max(toScreenX(xMin + deltaMinMax), toScreenX(xMax - deltaMinMax)), xAxisY);
        }
        if(showY)
        {
            g.setColor(0xffffff);
            // The y segment likewise covers the middle half of the y range, with its arrowhead at
            // the upper end.
            deltaMinMaxY = Math.abs(yMin - yMax) / 4F;
            g.drawLine(yAxisX, toScreenY(yMax - deltaMinMaxY), yAxisX, toScreenY(yMin + deltaMinMaxY));
            g.drawLine(yAxisX - 3, toScreenY(yMax - deltaMinMaxY) + 3, yAxisX, toScreenY(yMax - deltaMinMaxY));
            g.drawLine(yAxisX + 3, toScreenY(yMax - deltaMinMaxY) + 3, yAxisX, toScreenY(yMax - deltaMinMaxY));
        }
        // Trig mode labels the x axis at multiples of pi/2 instead of integers. Even multiples
        // read as a count followed by pi, and odd ones are drawn as a fraction over 2.
        if(trigMode)
        {
            int xPI = 0;
            g.setColor(0xffffff);
            // Counts half-pi steps until they reach |xMin|, then takes the sign of xMin. For xMin
            // = -5.71 the count is 4, since 4 · pi/2 ≈ 6.28, so ticks start at -2 pi, at or beyond
            // the left edge.
            for(xPI = 0; Math.abs(xMin) > xPI * Math.PI / 2; xPI++);
            if(xMin < 0.0F)
                xPI *= -1;
            int lastXPI = toScreenX(xPI);
            // Only non-zero multiples inside the labelled span are drawn. The do-while after each
            // always advances at least one multiple and keeps advancing while its test string is
            // wider than the pixel distance from lastXPI.
            while(xPI * Math.PI / 2 <= xMax) 
            {
                if(xPI != 0 && xPI * Math.PI / 2 >= xMin + deltaMinMax && xPI * Math.PI / 2 <= xMax - deltaMinMax)
                {
                    lastXPI = toScreenX(xPI * (float)Math.PI / 2);
                    if(xPI % 2 == 0)
                    {
                        String xPIStr = xPI / 2 + "\u03c0";
                        g.drawText(xPIStr, lastXPI - font.stringWidth(Integer.toString(xPI)) / 2, xAxisY + 3);
                    } else
                    {
                        // odd multiples are drawn as a fraction "n pi / 2"
                        g.drawText(Integer.toString(xPI), lastXPI - font.stringWidth(Integer.toString(xPI)) / 2, xAxisY + 3);
                        g.drawText("\u03c0", lastXPI + 1 + font.stringWidth(Integer.toString(xPI)) / 2, xAxisY + 2 + font.getHeight() / 2);
                        g.drawLine(lastXPI - font.stringWidth(Integer.toString(xPI)) / 2, xAxisY + 4 + font.getHeight(), lastXPI + font.stringWidth(Integer.toString(xPI)) / 2, xAxisY + 4 + font.getHeight());
                        g.drawText("2", lastXPI - font.charWidth('2') / 2, xAxisY + 4 + font.getHeight());
                    }
                    g.drawLine(lastXPI, xAxisY - 3, lastXPI, xAxisY + 3);
                }
                do
                    xPI++;
                while(font.stringWidth((xPI + spaceWidth * 5) + "\u03c0") > Math.abs(lastXPI - toScreenX(xPI * (float)Math.PI / 2)));
            }
            g.setColor(0xffffff);
            // Above 40 pixels per unit the y axis also gets decimal labels: values in tenths that
            // are multiples of gridStep but not whole numbers are labelled with one decimal.
            if(zoom > 40)
            {
                // Widens gridStep until gridStep tenths, zoom · gridStep / 10 pixels, exceed the
                // widest integer label plus labelPadding and a space.
                for(int xStart = Math.max(Math.abs((int)xMin), Math.abs((int)xMax)); font.stringWidth(Integer.toString(xStart)) + labelPadding + spaceWidth > toScreenX(xStart) - toScreenX(xStart - getGridStep() / 10F); setGridStep(stepUp(getGridStep())));
                for(int x = (int)Math.ceil(roundTo((yMin + deltaMinMaxY) * 10F, 1)); x / 10F <= yMax - deltaMinMaxY; x++)
                    if(x % 10 != 0 && x % getGridStep() == 0 && x != 0)
                    {
                        g.drawLine(yAxisX + 2, toScreenY(x / 10F), yAxisX - 2, toScreenY(x / 10F));
                        g.drawText(String.valueOf(roundTo(x / 10F, 1)), yAxisX + 3 + spaceWidth, toScreenY(x / 10F) - 8);
                    }

            }
            // Integer y labels in trig mode: gridStep widens until gridStep / 10 units span more
            // pixels than the test label, stopping at 500. As an int, gridStep / 10 is zero for
            // steps 1, 2 and 5, so those are passed over.
            for(int xStart = Math.max(Math.abs((int)(xMin / Math.PI)), Math.abs((int)(xMax / Math.PI))); font.stringWidth(Integer.toString(xPI)) + spaceWidth * 4 + font.charWidth('p') > toScreenX(xStart) - toScreenX(xStart - getGridStep() / 10) && getGridStep() != stepUp(getGridStep()); setGridStep(stepUp(getGridStep())));
            // Multiples of gridStep / 10 get a label and a long tick, and other non-zero multiples
            // of the next finer step get a short tick.
            for(int y = (int)Math.ceil(yMin + deltaMinMaxY); y <= yMax - deltaMinMaxY; y++)
                if(y != 0 && y % (getGridStep() / 10) == 0)
                {
                    g.drawText(Integer.toString(y), yAxisX + 3 + spaceWidth, toScreenY(y) + font.getHeight() / 2);
                    g.drawLine(yAxisX - 3, toScreenY(y), yAxisX + 3, toScreenY(y));
                } else
                if(y != 0 && y % (stepDown(getGridStep()) / 10) == 0)
                    g.drawLine(yAxisX - 1, toScreenY(y), yAxisX + 1, toScreenY(y));

        } else
        {
            if(zoom > 40)
            {
                // Example at zoom 60 with 6 pixel digits and a 3 pixel space: step 1 gives 6
                // pixels and step 2 gives 12, both under 6 + 5 + 3 = 14, so the loop stops at 5
                // and decimals are labelled every 0.5.
                for(int xStart = Math.max(Math.abs((int)xMin), Math.abs((int)xMax)); font.stringWidth(Integer.toString(xStart)) + labelPadding + spaceWidth > toScreenX(xStart) - toScreenX(xStart - getGridStep() / 10F); setGridStep(stepUp(getGridStep())));
                // Keeps the decimal step so it can be restored after the integer loop widens
                // gridStep further.
                oldGridStep = getGridStep();
                // With a floating y axis, positive decimal labels are left out until their column
                // clears the widest y label drawn beside that axis.
                for(int x = (int)Math.ceil(roundTo((xMin + deltaMinMax) * 10F, 1)); x / 10F <= xMax - deltaMinMax; x++)
                    if(x % 10 != 0 && x % getGridStep() == 0)
                        if(!showY || x < 0 || x / 10F >= toWorldX(font.stringWidth(Integer.toString((int)Math.max(Math.abs(yMin), Math.abs(yMax))) + " -.2") + yAxisX + 3 + spaceWidth))
                        {
                            g.drawLine(toScreenX(x / 10F), xAxisY + 3, toScreenX(x / 10F), xAxisY - 3);
                            g.drawText(String.valueOf(roundTo(x / 10F, 1)), toScreenX(x / 10F) - font.stringWidth(Float.toString(roundTo(x / 10F, 1))) / 2, xAxisY + 3);
                        }

                for(int x = (int)Math.ceil(roundTo((yMin + deltaMinMaxY) * 10F, 1)); x / 10F <= yMax - deltaMinMaxY; x++)
                    if(x % 10 != 0 && x % getGridStep() == 0 && x != 0)
                    {
                        g.drawLine(yAxisX + 2, toScreenY(x / 10F), yAxisX - 2, toScreenY(x / 10F));
                        g.drawText(String.valueOf(roundTo(x / 10F, 1)), yAxisX + 3 + spaceWidth, (int)(toScreenY(x / 10F) - font.getHeight() / 1.5F));
                    }

            }
            // Whole-number x labels: gridStep widens until gridStep / 10 units span more pixels
            // than the widest label plus a space, stopping at 500; steps below 10 give zero
            // spacing and are passed over. With 6 pixel digits and a 3 pixel space: at zoom 21,
            // step 10 gives 21 pixels and every integer is labelled; at zoom 5 the label "24"
            // needs step 50, one label per 5 units.
            for(int xStart = Math.max(Math.abs((int)xMin), Math.abs((int)xMax)); font.stringWidth(Integer.toString(xStart)) + spaceWidth > toScreenX(xStart) - toScreenX(xStart - getGridStep() / 10) && getGridStep() != stepUp(getGridStep()); setGridStep(stepUp(getGridStep())));
            // Unlabelled integers get a short tick only when consecutive integers are more than
            // one pixel apart, so low zooms do not fill the axis with ticks.
            for(int x = (int)Math.ceil(xMin + deltaMinMax); x <= xMax - deltaMinMax; x++)
                if(x != 0 && x % (getGridStep() / 10) == 0)
                {
                    g.drawText(Integer.toString(x), toScreenX(x) - font.stringWidth(Integer.toString(x)) / 2, xAxisY + 3);
                    g.drawLine(toScreenX(x), xAxisY + 3, toScreenX(x), xAxisY - 3);
                } else
                if(toScreenX(x) + 1 != toScreenX(x + 1))
                    g.drawLine(toScreenX(x), xAxisY + 1, toScreenX(x), xAxisY - 1);

            // The y axis labels non-zero multiples of gridStep / 10 except -1; 0 and -1 get no
            // label and no long tick. Other values on the next finer step, apart from those two,
            // get short ticks.
            for(int y = (int)Math.ceil(yMin + deltaMinMaxY); y <= yMax - deltaMinMaxY; y++)
                if(y <= 0 && y >= -1 || y % (getGridStep() / 10) != 0)
                {
                    if((y > 0 || y < -1) && y % (stepDown(getGridStep()) / 10) == 0)
                        g.drawLine(yAxisX - 1, toScreenY(y), yAxisX + 1, toScreenY(y));
                } else
                {
                    g.drawText(Integer.toString(y), yAxisX + 3 + spaceWidth, (int)(toScreenY(y) - font.getHeight() / 1.5F));
                    g.drawLine(yAxisX - 3, toScreenY(y), yAxisX + 3, toScreenY(y));
                }

            // Restores the decimal step, so after a paint above zoom 40 the pan handlers use that
            // finer step.
            if(zoom > 40)
                setGridStep(oldGridStep);
        }
    }

    /**
     * These three refreshes search every function over xMin and xMax at a 0.01 unit step, so they
     * reflect the range of the latest paint.
     */
    private void recomputeRoots()
    {
        if(functions.size() > 0)
        {
            for(int pass = 0; pass < functions.size(); pass++)
                ((FunctionAnalyzer)functions.get(pass)).findRoots(xMin, xMax, 0.01D);

        }
    }

    private void recomputeExtrema()
    {
        if(functions.size() > 0)
        {
            for(int pass = 0; pass < functions.size(); pass++)
                ((FunctionAnalyzer)functions.get(pass)).findExtrema(xMin, xMax, 0.01D);

        }
    }

    private void recomputeInflections()
    {
        if(functions.size() > 0)
        {
            for(int pass = 0; pass < functions.size(); pass++)
                ((FunctionAnalyzer)functions.get(pass)).findInflections(xMin, xMax, 0.01D);

        }
    }

    /**
     * Rounds to one decimal place whatever i is, since the scale is fixed at 10; i only chooses
     * which decimal digit decides between rounding away from zero and toward it. 0.26 gives 0.3,
     * 0.24 gives 0.2 and -0.26 gives -0.3. A value printed with no '.' or ',' separator, or with
     * no more than i decimal digits, is returned unchanged, so 0.2 stays 0.2.
     */
    public float roundTo(float f, int i)
    {
        String floatStr = "" + f;
        int dezPos = floatStr.indexOf(".") != -1 ? floatStr.indexOf(".") : floatStr.indexOf(",");
        String decPart = floatStr.substring(dezPos + 1, floatStr.length());
        if(dezPos == -1 || i >= decPart.length())
            return f;
        float dec = 10F;
        if(f < 0.0F)
            if(decPart.charAt(i) >= '5')
                return (float)Math.floor(f * dec) / dec;
            else
                return (float)Math.ceil(f * dec) / dec;
        if(decPart.charAt(i) >= '5')
            return (float)Math.ceil(f * dec) / dec;
        else
            return (float)Math.floor(f * dec) / dec;
    }

    /**
     * Steps the trace from -1 to 0, then to each next function, and after the last one turns
     * tracing off with traceIndex at -1. With two functions the sequence is 0, 1, off; with an
     * empty list it goes straight to off.
     */
    private void cycleTrace()
    {
        traceMode = true;
        if(traceIndex < functions.size() - 1)
        {
            traceIndex++;
        } else
        {
            traceMode = !traceMode;
            traceIndex = -1;
        }
    }

    private void onUserAction()
    {
    }

    /**
     * Four groups of codes pan the view or move the trace column, two codes zoom, and the rest
     * toggle display options. Key pans move gridStep / 10 units, four times a drag step, so with
     * gridStep 10 that is one whole unit.
     */
    public void keyPressed(int keyCode)
    {
        switch(keyCode)
        {
        case -94: 
        case -4: 
        case 5:
        case 54:
            // panX falls, so the view moves toward larger x; in trace mode the trace column moves
            // one pixel right instead.
            if(traceMode)
            {
                if(traceX < getWidth())
                    traceX++;
            } else
            {
                if(showRoots)
                    recomputeRoots();
                if(showExtrema)
                    recomputeExtrema();
                if(showInflections)
                    recomputeInflections();
                panX -= getGridStep() / 10F;
            }
            repaint();
            break;

        // The mirror group: the view moves toward smaller x, or the trace column moves left, not
        // below 0.
        case -93: 
        case -3: 
        case 2:
        case 52:
            if(traceMode)
            {
                if(traceX > 0)
                    traceX--;
            } else
            {
                if(showRoots)
                    recomputeRoots();
                if(showExtrema)
                    recomputeExtrema();
                if(showInflections)
                    recomputeInflections();
                panX += getGridStep() / 10F;
            }
            repaint();
            break;

        // panY falls, moving the view toward smaller y.
        case -92: 
        case -2: 
        case 6:
        case 56:
            panY -= getGridStep() / 10F;
            repaint();
            break;

        // panY rises, moving the view toward larger y.
        case -91: 
        case -1: 
        case 1:
        case 50:
            panY += getGridStep() / 10F;
            repaint();
            break;

        // Zoom out and zoom in keep the same limits as the minus and plus buttons.
        case 35:
            setGridStep(stepUp(getGridStep()));
            if(zoom > 2)
            {
                zoom -= 2;
                repaint();
            }
            break;

        case 42:
            setGridStep(stepDown(getGridStep()));
            if(xMax - xMin >= 0.4D)
            {
                zoom += 2;
                repaint();
            }
            break;

        case 48:
            onUserAction();
            trigMode = !trigMode;
            repaint();
            break;

        case 49:
            onUserAction();
            showLegend = !showLegend;
            repaint();
            break;

        case 51:
            onUserAction();
            cycleTrace();
            repaint();
            break;

        // Centres the origin again; zoom is kept.
        case 53:
            onUserAction();
            panX = 0.0F;
            panY = 0.0F;
            repaint();
            break;

        // The three flags are flipped separately, so they switch together only if they were equal
        // before.
        case 55:
            onUserAction();
            showRoots = !showRoots;
            showInflections = !showInflections;
            showExtrema = !showExtrema;
            repaint();
            break;

        // Decides whether paint substitutes floating axes when a true axis is out of view.
        case 57:
            onUserAction();
            showXAxis = !showXAxis;
            showYAxis = !showYAxis;
            repaint();
            break;

        default:
            break;
        }
    }

    private int step;
    private boolean plusPressed;
    private boolean minusPressed;
    Font font;
    private boolean showXAxis;
    private boolean showYAxis;
    private boolean showGrid;
    private boolean showRoots;
    private boolean showExtrema;
    private boolean showInflections;
    private boolean showIntersections;
    private boolean showLegend;
    private boolean trigMode;
    /**
     * panX is the negated world x at the centre column, and panY is the world y at the centre row.
     */
    private float panX;
    private float panY;
    /**
     * Pixels per world unit, changed only in steps of 2 from 21.
     */
    private int zoom;
    /**
     * Visible world range, recomputed at the start of each paint and used in between by the marker
     * searches and the zoom-in limit.
     */
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    /**
     * The length of the sample label "-0.2 ", used as a pixel margin when spacing decimal labels.
     */
    private static final int labelPadding = "-0.2 ".length();
    /**
     * Label spacing in tenths of a unit on the 1 to 500 ladder.
     */
    private int gridStep;
    /**
     * Width of a space in the current font, refreshed on each paint.
     */
    private int spaceWidth;
    /**
     * Screen column of the trace; traceIndex is the traced function's index, -1 when none.
     */
    private int traceX;
    private int traceIndex;
    private boolean traceMode;
    /**
     * Anchor of the current drag, moved to the finger after each pan step.
     */
    private int dragX;
    private int dragY;
    /**
     * A pan step in one direction clears its own flag and arms the opposite one; a press arms all
     * four.
     */
    private boolean panRightArmed;
    private boolean panLeftArmed;
    private boolean panDownArmed;
    private boolean panUpArmed;
    boolean needsRedraw;
    FunctionList functions;
    // the difference of the first two functions, whose roots are their intersections
    FunctionAnalyzer difference;
    /**
     * Set while a zoom button is held; pointerDragged does not pan while it is set.
     */
    boolean animating;
    /**
     * Previous drag point for velocity, -1 before any drag.
     */
    int lastX;
    int lastY;
    /**
     * scrollTimer repeats zoom while a button is held; flingTimer runs FlingTask after a fast
     * release.
     */
    Timer scrollTimer;
    Timer flingTimer;
    /**
     * Zoom button bounds from the latest paint, used for hit tests.
     */
    int buttonX;
    int buttonWidth;
    int buttonHeight;
    int plusY;
    int minusY;
    /**
     * The value cursor is on from a press outside the buttons until release.
     */
    boolean cursorActive;
    int cursorX;
    boolean flinging;
    long lastDragTime;
    /**
     * Drag velocity in pixels per millisecond.
     */
    float velocityX;
    float velocityY;
    /**
     * Finger distance at the last pinch zoom step, -1 when no pinch is in progress.
     */
    int pinchBase;

    {
        // Runs before the constructor body: grid, axis indicators and legend on, markers and trig
        // off, origin centred at 21 pixels per unit, gridStep 10.
        traceIndex = -1;
        plusPressed = false;
        minusPressed = false;
        needsRedraw = false;
        animating = false;
        lastX = -1;
        lastY = -1;
        pinchBase = -1;
        scrollTimer = null;
        flingTimer = null;
        showXAxis = true;
        showYAxis = true;
        showGrid = true;
        showRoots = false;
        showExtrema = false;
        showInflections = false;
        trigMode = false;
        cursorActive = false;
        flinging = false;
        traceMode = false;
        showLegend = true;
        panX = 0.0F;
        panY = 0.0F;
        zoom = 21;
        xMin = 0.0F;
        xMax = 0.0F;
        yMax = 0.0F;
        yMin = 0.0F;
        gridStep = 10;
    }
}
