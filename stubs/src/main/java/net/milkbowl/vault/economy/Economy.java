// Stand-in for Vault's economy API, which no registry serves.
package net.milkbowl.vault.economy;

public interface Economy {
	void depositPlayer(String playerName, double amount);
}
