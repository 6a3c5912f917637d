/*
 * Handles menu commands on the graph screen by matching the event source against six Context
 * objects supplied at construction. Back returns to a form chosen by plotReady, four commands flip
 * plotter display flags, and help builds and shows a help form.
 */
package unnamed;

class MenuCommandListener implements CommandHandler {
    final Context backCommand, rootsCommand, extremaCommand, inflectionsCommand, intersectionsCommand, helpCommand;
    final GraphCalculator calc;

    MenuCommandListener(GraphCalculator calc, Context backCommand, Context rootsCommand, Context extremaCommand, Context inflectionsCommand, Context intersectionsCommand, Context helpCommand) {
        this.calc = calc;
        this.backCommand = backCommand;
        this.rootsCommand = rootsCommand;
        this.extremaCommand = extremaCommand;
        this.inflectionsCommand = inflectionsCommand;
        this.intersectionsCommand = intersectionsCommand;
        this.helpCommand = helpCommand;
    }

    public void perform(ActionEvent event) {
        Context command;
        try {
            // A source that is not a Context makes this cast throw, and the command is then
            // ignored.
            command = (Context) event.getSource();
        } catch (Exception e) {
            return;
        }
        if (command.equals(backCommand)) {
            // plotReady picks the target: the main form when true, the functions form otherwise.
            if (!calc.plotReady)
                calc.functionsForm.show();
            else
                calc.mainForm.show();
        }
        // Each of these four commands inverts the plotter's current flag, so selecting it twice
        // restores the original state.
        if (command.equals(rootsCommand))
            calc.plotter.setShowRoots(!calc.plotter.isShowRoots());
        if (command.equals(extremaCommand))
            calc.plotter.setShowExtrema(!calc.plotter.isShowExtrema());
        if (command.equals(inflectionsCommand))
            calc.plotter.setShowInflections(!calc.plotter.isShowInflections());
        if (command.equals(intersectionsCommand))
            calc.plotter.setShowIntersections(!calc.plotter.isShowIntersections());
        if (command.equals(helpCommand)) {
            // A new help form is created on every selection, padded with spacers before and after,
            // filled with the help text and shown.
            calc.setScreenState((short) 2);
            calc.helpForm = (BaseCanvas) calc.createForm(calc.getForm(), "HelpForm");
            calc.helpForm.add(SpacerFactory.createSpacer(1, false, 200));
            calc.helpForm.addAfter(SpacerFactory.createSpacer(1, true, 200));
            calc.findTextArea(calc.helpForm).setText(calc.graphHelpText);
            calc.helpForm.show();
        }
    }
}
