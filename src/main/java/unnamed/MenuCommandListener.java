package unnamed;

class MenuCommandListener implements CommandHandler {
    final Context backCommand, firstToggleCommand, secondToggleCommand, thirdToggleCommand, fourthToggleCommand, helpCommand;
    final GraphCalculator calc;

    MenuCommandListener(GraphCalculator calc, Context backCommand, Context firstToggleCommand, Context secondToggleCommand, Context thirdToggleCommand, Context fourthToggleCommand, Context helpCommand) {
        this.calc = calc;
        this.backCommand = backCommand;
        this.firstToggleCommand = firstToggleCommand;
        this.secondToggleCommand = secondToggleCommand;
        this.thirdToggleCommand = thirdToggleCommand;
        this.fourthToggleCommand = fourthToggleCommand;
        this.helpCommand = helpCommand;
    }

    public void perform(ActionEvent event) {
        Context command;
        try {
            command = (Context) event.getSource();
        } catch (Exception e) {
            return;
        }
        if (command.equals(backCommand)) {
            if (!calc.plotReady)
                calc.functionsForm.show();
            else
                calc.mainForm.show();
        }
        if (command.equals(firstToggleCommand))
            calc.plotter.setShowPoints(!calc.plotter.isShowPoints());
        if (command.equals(secondToggleCommand))
            calc.plotter.setShowTangents(!calc.plotter.isShowTangents());
        if (command.equals(thirdToggleCommand))
            calc.plotter.setShowRoots(!calc.plotter.isShowRoots());
        if (command.equals(fourthToggleCommand))
            calc.plotter.setShowIntersections(!calc.plotter.isShowIntersections());
        if (command.equals(helpCommand)) {
            calc.setScreenStateFor(calc, (short) 2);
            calc.helpForm = (BaseCanvas) calc.createForm(calc.getForm(), "HelpForm");
            calc.helpForm.add(SpacerFactory.createSpacer(1, false, 200));
            calc.helpForm.addAfter(SpacerFactory.createSpacer(1, true, 200));
            calc.findTextArea(calc.helpForm).setText(calc.graphHelpText);
            calc.helpForm.show();
        }
    }
}
