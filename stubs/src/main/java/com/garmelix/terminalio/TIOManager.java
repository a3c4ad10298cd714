// Stand-in for com.garmelix.terminalio.TIOManager (TODO)
package com.garmelix.terminalio;

public class TIOManager {
}
