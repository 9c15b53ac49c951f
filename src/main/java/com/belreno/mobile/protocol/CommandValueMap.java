/*
 * Delegates each lookup to Command.forNumber, so unknown numbers give null.
 */
package com.belreno.mobile.protocol;

final class CommandValueMap implements com.google.a.dv<Command> {
    public Command a(int number) {
        return Command.forNumber(number);
    }
}
