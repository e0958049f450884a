// Stand-in for Vault's economy API.
package net.milkbowl.vault.economy;

public interface Economy {
	void depositPlayer(String playerName, double amount);
}
