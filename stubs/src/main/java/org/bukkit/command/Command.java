// Stand-in for the Minecraft server's Bukkit API.
package org.bukkit.command;

public class Command {
	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Runs the executor, and sends the sender the usage when it returns false
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage);
		}
	}
}
