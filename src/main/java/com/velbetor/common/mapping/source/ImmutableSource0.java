/*
 * Parameterless sources that read from the context stack: pop removes the top entry, while peek
 * leaves it in place.
 */
package com.velbetor.common.mapping.source;

import com.velbetor.common.mapping.Context;
import com.velbetor.common.mapping.MappingException;
import com.velbetor.common.mapping.Source;

public enum ImmutableSource0 implements Source {
	pop{
		@Override
		public Object getValue(Context context) throws MappingException {
			return context.pop();
		}
	},
	peek{
		@Override
		public Object getValue(Context context) throws MappingException {
			return context.peek();
		}
	},
	;
}
