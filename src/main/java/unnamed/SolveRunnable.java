/*
 * Computes roots, intersections, extrema or inflection points of the current function over an
 * interval read from the interval dialog, and writes them into the result dialog. The mode string
 * picks the branch. Each finder fills a list held on currentFunction, which is then pruned in
 * place to [a, b], copied into an array and formatted line by line. The result flag is cleared at
 * the start and set only at the very end, so a NaN bound or a thrown exception leaves it false.
 * Result lines are only ever appended here, so anything already in the list stays above them.
 */
package unnamed;

class SolveRunnable implements Runnable {
    final GraphCalculator calc;

    SolveRunnable(GraphCalculator calc) {
        this.calc = calc;
    }

    public void run() {
        Object[] roots;
        // Cleared before any work, so the flag reads false until the closing setResultValid(true)
        // runs.
        calc.setResultValid(false);
        double a = calc.evaluateAt(calc.findFromIntervalTextField(calc.intervalResultDialog).getText());
        double b = calc.evaluateAt(calc.findToIntervalTextField(calc.intervalResultDialog).getText());
        // A NaN bound from evaluateAt makes this return, which skips every branch and leaves the
        // result flag false.
        if (Double.isNaN(a) || Double.isNaN(b))
            return;
        // This one tolerance is passed to findRoots, findExtrema and findInflections.
        double accuracy = 0.015;
        // Roots and intersections share one path, and mode only changes the title and label text.
        // A mode that matches none of the four strings writes nothing but still sets the result
        // flag.
        if (calc.mode.equals("roots")
                || calc.mode.equals("intersections")) {
            // The finder's boolean chooses between listing values from currentFunction.roots and
            // showing a count of 0.
            if (calc.currentFunction.findRoots(a, b, accuracy)) {
                calc.resultDialog.setTitle(calc.mode.equals("roots") ? calc.rootsLabel : calc.intersectionsLabel);
                calc.findFoundLabel(calc.resultDialog).setText(calc.foundLabel);
                calc.findRootsLabel(calc.resultDialog).setText(calc.mode.equals("roots") ? calc.rootsLabel : calc.intersectionsLabel);
                // drop results outside the interval
                for (int i = 0; i < calc.currentFunction.roots.size(); i++) {
                    if (((Double) calc.currentFunction.roots.elementAt(i)).doubleValue() < a || ((Double) calc.currentFunction.roots.elementAt(i)).doubleValue() > b) {
                        calc.currentFunction.roots.removeElementAt(i);
                        // Stepping back re-checks slot i after removal shifts the list. For
                        // example, with a = 0 and roots [-5, -4, 1], removing -5 moves -4 into
                        // slot 0, which is then checked and removed as well.
                        i--;
                    }
                }
                // Pruning happens in place, so currentFunction.roots keeps only the in-interval
                // values after this run.
                roots = new Object[calc.currentFunction.roots.size()];
                calc.currentFunction.roots.copyInto(roots);
                calc.findNumberLabel(calc.resultDialog).setText(roots.length + "");
                for (int i = 0; i < roots.length; i++) {
                    // The length minus the point index counts the point plus the digits after it.
                    // "1.25" gives 4 - 1 = 3, which prints "x=1.25". "1.234" gives 4, which prints
                    // "x≈" followed by the formatWithPi value.
                    if (roots[i].toString().length() - roots[i].toString().indexOf(".") > 3)
                        calc.findResultList(calc.resultDialog).append("x\u2248" + calc.currentFunction.formatWithPi(Double.parseDouble(roots[i].toString())));
                    else
                        calc.findResultList(calc.resultDialog).append("x=" + Double.parseDouble(roots[i].toString()));
                }
            } else {
                // On this path only the count label is set, and no list entries are added.
                calc.findNumberLabel(calc.resultDialog).setText("0");
            }
        }
        Object[] extrema;
        if (calc.mode.equals("maxima")) {
            // The title names both kinds, and the found-roots container is hidden because extrema
            // have no count label.
            calc.resultDialog.setTitle(calc.maximaLabel2 + "/" + calc.minimaLabel);
            calc.findFoundRootsContainer(calc.resultDialog).setVisible(false);
            if (calc.currentFunction.findExtrema(a, b, accuracy)) {
                // Index 0 of extremaPoints is reported as maxima and index 1 as minima. The size
                // test runs before pruning. If every entry lies outside [a, b], the header shows a
                // count of 0, max stays NaN and the not-found local-max line is appended.
                if (calc.currentFunction.extremaPoints[0].size() > 0) {
                    for (int i = 0; i < calc.currentFunction.extremaPoints[0].size(); i++) {
                        if (((Double) calc.currentFunction.extremaPoints[0].elementAt(i)).doubleValue() < a || ((Double) calc.currentFunction.extremaPoints[0].elementAt(i)).doubleValue() > b) {
                            calc.currentFunction.extremaPoints[0].removeElementAt(i);
                            i--;
                        }
                    }
                    extrema = new Object[calc.currentFunction.extremaPoints[0].size()];
                    calc.currentFunction.extremaPoints[0].copyInto(extrema);
                    // The header line is followed by one numbered line per point, such as "1.:
                    // f(x)=value".
                    calc.findResultList(calc.resultDialog).append(calc.foundLabel + " " + extrema.length + " " + calc.maximaLabel2 + ":");
                    // Starts as NaN so an empty array skips the summary; otherwise it is seeded
                    // with the first entry and raised to the largest stored value in the loop.
                    Double max = new Double(Double.NaN);
                    if (extrema.length > 0)
                        max = (Double) extrema[0];
                    for (int i = 0; i < extrema.length; i++) {
                        if (((Double) extrema[i]).doubleValue() > max.doubleValue())
                            max = (Double) extrema[i];
                        // The threshold here is > 4, not > 3 as for roots. "2.5" gives 2 and
                        // prints with "=" and a raw f value, while "0.78539" gives 6 and prints
                        // both x and f(x) through formatWithPi after "≈".
                        if (extrema[i].toString().length() - extrema[i].toString().indexOf(".") > 4)
                            calc.findResultList(calc.resultDialog).append((i + 1) + ".: f(" + calc.currentFunction.formatWithPi(Double.parseDouble(extrema[i].toString())) + ")\u2248" + calc.currentFunction.formatWithPi(calc.currentFunction.evaluate(Double.parseDouble(extrema[i].toString()))));
                        else
                            calc.findResultList(calc.resultDialog).append((i + 1) + ".: f(" + calc.currentFunction.formatWithPi(Double.parseDouble(extrema[i].toString())) + ")=" + calc.currentFunction.evaluate(Double.parseDouble(extrema[i].toString())));
                    }
                    // The summary appears only for two or more entries. Exactly one entry adds
                    // nothing, and zero entries add the not-found line.
                    if (!Double.isNaN(max.doubleValue()) && extrema.length > 1) {
                        calc.findResultList(calc.resultDialog).append(calc.localMaxMessage + ": ");
                        if (max.toString().length() - max.toString().indexOf(".") > 4)
                            calc.findResultList(calc.resultDialog).append("f(" + calc.currentFunction.formatWithPi(max.doubleValue()) + ")\u2248" + calc.currentFunction.formatWithPi(calc.currentFunction.evaluate(max.doubleValue())));
                        else
                            calc.findResultList(calc.resultDialog).append("f(" + calc.currentFunction.formatWithPi(max.doubleValue()) + ")=" + calc.currentFunction.evaluate(max.doubleValue()));
                    } else if (extrema.length != 1)
                        calc.findResultList(calc.resultDialog).append(calc.notFoundLabel + " " + calc.localMaxMessage);
                    // An empty entry separates the maxima block from the minima block.
                    calc.findResultList(calc.resultDialog).append("");
                } else
                    calc.findResultList(calc.resultDialog).append(calc.notFoundLabel + " " + calc.maximaLabel2);
                // Minima are pruned before their size test, so a list lying entirely outside the
                // interval falls through to the not-found minima line.
                for (int i = 0; i < calc.currentFunction.extremaPoints[1].size(); i++) {
                    if (((Double) calc.currentFunction.extremaPoints[1].elementAt(i)).doubleValue() < a || ((Double) calc.currentFunction.extremaPoints[1].elementAt(i)).doubleValue() > b) {
                        calc.currentFunction.extremaPoints[1].removeElementAt(i);
                        i--;
                    }
                }
                if (calc.currentFunction.extremaPoints[1].size() > 0) {
                    extrema = new Object[calc.currentFunction.extremaPoints[1].size()];
                    calc.currentFunction.extremaPoints[1].copyInto(extrema);
                    calc.findResultList(calc.resultDialog).append(calc.foundLabel + " " + extrema.length + " " + calc.minimaLabel + ":");
                    // Mirrors the maxima summary, but min drops to the smallest stored value
                    // instead.
                    Double min = new Double(Double.NaN);
                    if (extrema.length > 0)
                        min = (Double) extrema[0];
                    for (int i = 0; i < extrema.length; i++) {
                        if (((Double) extrema[i]).doubleValue() < min.doubleValue())
                            min = (Double) extrema[i];
                        if (extrema[i].toString().length() - extrema[i].toString().indexOf(".") > 4)
                            calc.findResultList(calc.resultDialog).append((i + 1) + ".: f(" + calc.currentFunction.formatWithPi(Double.parseDouble(extrema[i].toString())) + ")\u2248" + calc.currentFunction.formatWithPi(calc.currentFunction.evaluate(Double.parseDouble(extrema[i].toString()))));
                        else
                            calc.findResultList(calc.resultDialog).append((i + 1) + ".: f(" + calc.currentFunction.formatWithPi(Double.parseDouble(extrema[i].toString())) + ")=" + calc.currentFunction.evaluate(Double.parseDouble(extrema[i].toString())));
                    }
                    if (!Double.isNaN(min.doubleValue()) && extrema.length > 1) {
                        calc.findResultList(calc.resultDialog).append(calc.localMinMessage + ": ");
                        if (min.toString().length() - min.toString().indexOf(".") > 4)
                            calc.findResultList(calc.resultDialog).append("f(" + calc.currentFunction.formatWithPi(min.doubleValue()) + ")\u2248" + calc.currentFunction.formatWithPi(calc.currentFunction.evaluate(min.doubleValue())));
                        else
                            calc.findResultList(calc.resultDialog).append("f(" + calc.currentFunction.formatWithPi(min.doubleValue()) + ")=" + calc.currentFunction.evaluate(min.doubleValue()));
                    } else if (extrema.length != 1)
                        calc.findResultList(calc.resultDialog).append(calc.notFoundLabel + " " + calc.localMinMessage);
                } else
                    calc.findResultList(calc.resultDialog).append(calc.notFoundLabel + " " + calc.minimaLabel);
            } else {
                // A failed search writes two not-found lines, and the first of them uses
                // maximaLabel rather than maximaLabel2.
                calc.findResultList(calc.resultDialog).append(calc.notFoundLabel + " " + calc.maximaLabel);
                calc.findResultList(calc.resultDialog).append(calc.notFoundLabel + " " + calc.minimaLabel);
            }
        }
        Object[] inflections;
        if (calc.mode.equals("inflection")) {
            calc.resultDialog.setTitle(calc.inflectionLabel);
            calc.findFoundRootsContainer(calc.resultDialog).setVisible(false);
            // Inflection points are pruned to [a, b] the same way, in place on
            // currentFunction.inflections.
            if (calc.currentFunction.findInflections(a, b, accuracy)) {
                for (int i = 0; i < calc.currentFunction.inflections.size(); i++) {
                    if (((Double) calc.currentFunction.inflections.elementAt(i)).doubleValue() < a || ((Double) calc.currentFunction.inflections.elementAt(i)).doubleValue() > b) {
                        calc.currentFunction.inflections.removeElementAt(i);
                        i--;
                    }
                }
                inflections = new Object[calc.currentFunction.inflections.size()];
                calc.currentFunction.inflections.copyInto(inflections);
                // A list left empty after pruning produces the same not-found line as a failed
                // search.
                if (inflections.length == 0)
                    calc.findResultList(calc.resultDialog).append(calc.notFoundLabel + " " + calc.inflectionLabel);
                else {
                    calc.findResultList(calc.resultDialog).append(calc.foundLabel + " " + inflections.length + " " + calc.inflectionLabel);
                    for (int i = 0; i < inflections.length; i++) {
                        // Each point prints as f(x) with its value, using the same > 4 digit test
                        // as the extrema lines.
                        if (inflections[i].toString().length() - inflections[i].toString().indexOf(".") > 4)
                            calc.findResultList(calc.resultDialog).append("f(" + calc.currentFunction.formatWithPi(Double.parseDouble(inflections[i].toString())) + ")\u2248" + calc.currentFunction.formatWithPi(calc.currentFunction.evaluate(Double.parseDouble(inflections[i].toString()))));
                        else
                            calc.findResultList(calc.resultDialog).append("f(" + calc.currentFunction.formatWithPi(Double.parseDouble(inflections[i].toString())) + ")=" + calc.currentFunction.evaluate(Double.parseDouble(inflections[i].toString())));
                    }
                }
            } else {
                calc.findResultList(calc.resultDialog).append(calc.notFoundLabel + " " + calc.inflectionLabel);
            }
        }
        // Reached only when neither bound was NaN and no call threw.
        calc.setResultValid(true);
    }
}
