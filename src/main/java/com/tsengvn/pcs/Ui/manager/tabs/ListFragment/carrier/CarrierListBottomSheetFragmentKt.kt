package com.tsengvn.pcs.ui.manager.tabs.ListFragment.carrier
