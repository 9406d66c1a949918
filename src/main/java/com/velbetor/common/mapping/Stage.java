package com.velbetor.common.mapping;

/**
 * Marker interface, so sources, converters and targets share one factory contract.
 */
public interface Stage {
	//empty - for nodes in mapping set
}
