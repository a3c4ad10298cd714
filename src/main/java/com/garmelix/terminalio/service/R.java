package com.garmelix.terminalio.service;

public final class R {
	public final static class string {
		private string() {
		}

		public static final int app_name = 0x7f130058;
	}

	private R() {
	}
}
