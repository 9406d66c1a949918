/*
 * One mapping step: reads a value from its source, passes it with the context through its
 * converter, and writes the result to its target.
 */
package com.velbetor.common.mapping;

public class MappedItem {

    Source source;
    Target target;
    Converter converter;
    
    public MappedItem(Source source, Converter converter, Target target) {
        this.source=source;
        this.converter=converter;
        this.target=target;
    }
    
    public void map(Context context) throws MappingException{
        // The converter receives the context, so converters that need a context work at this call.
        target.setValue(context,converter.convert(source.getValue(context),context));
    }
    

}
