/*
 * Holds a list given at construction, alongside a DelegatingList, and returns that same list from
 * getList.
 */
package dev.util;

import java.util.List;

class CopiedListSource implements ListProvider {

	private final DelegatingList source;
	private final List list;

	CopiedListSource(DelegatingList source, List list) {
		this.source = source;
		this.list = list;
	}

	public List getList() {
		return list;
	}

}
