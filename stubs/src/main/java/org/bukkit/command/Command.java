package org.bukkit.command;

/**
 * Stand-in for Bukkit's plug-in command (stubs/, see the README): a command that plugin.yml declares,
 * run by its executor, or by the plug-in itself while it has none.
 */
public class Command {
	private final String name;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, String usage, CommandExecutor executor) {
		this.name = name;
		this.usage = usage;
		this.executor = executor;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** As Bukkit does: false from the executor sends the usage, an exception the internal error message. */
	public void execute(CommandSender sender, String label, String[] args) {
		try {
			if (!executor.onCommand(sender, this, label, args) && !usage.isEmpty()) {
				for (String line : usage.replace("<command>", label).split("\n")) {
					sender.sendMessage(line);
				}
			}
		} catch (Throwable e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}
}
