// Stand-in for Brigadier's CommandDispatcher: literal commands only.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();
    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.getLiteral(), command.getCommand()); }
    // Returns 0 for a command it does not know
    public int execute(String input, S source) {
        Command<S> command = commands.get(input);
        return command == null ? 0 : command.run(new CommandContext<>(source));
    }
}
