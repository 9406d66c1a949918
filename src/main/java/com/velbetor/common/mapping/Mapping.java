/*
 * Runs an ordered list of mapped items against one context per call to turn an input into an
 * output. Every map overload ends in doMap. doMap stores the input as the context source,
 * optionally pushes a preset output, runs each item in insertion order and pops the top of the
 * stack as the result. The context comes either from the mapping's own factory or from one passed
 * in, and a parent context is cloned through the mapping's own factory.
 */
package com.velbetor.common.mapping;

import java.util.ArrayList;
import java.util.List;

public class Mapping<S, T> {

    /**
     * Defaults to DefaultContextFactory; replacing it changes how every map call without an
     * explicit factory starts.
     */
    private ContextFactory    contextFactory = new DefaultContextFactory();
    private MappingFactory    mappingFactory = new MappingFactory();
    List<MappedItem>          list           = new ArrayList<MappedItem>();
    private String            name;

    protected Mapping() {
        // empty
    }

    public Mapping(String name) {
        this();
        this.name = name;
    }

    public void addMapping(MappedItem e) {
        list.add(e);
    }

    public T map(S in) throws MappingException {
        return map(in, null);
    }

    public T map(S in, T out) throws MappingException {
        return map(in, out, getContextFactory());

    }

    public T map(S in, T out, ContextFactory contextFactory) throws MappingException {
        Context context = contextFactory.createContext();
        context.setMapping(this);
        return doMap(in, out, context);
    }

    public T map(S in, T out, Context parent) throws MappingException {
        Context context = getContextFactory().createContext(parent);
        context.setMapping(this);
        return doMap(in, out, context);

    }

    protected T doMap(S in, T out, Context c) throws MappingException {
        c.setSource(in);
        // the result is whatever is left on top of the stack
        if (out != null) {
            // The preset output sits at the bottom of the stack, so items can peek at it and fill
            // it, and it is returned if nothing else stays on top.
            c.push(out);
        }
        for (MappedItem item : list) {
            item.map(c);
        }
        // With a null out, some item must push the result, because pop on an empty stack throws
        // EmptyStackException. The cast is unchecked, so a wrong type fails only at the caller.
        return (T) c.pop();
    }

    public void setContextFactory(ContextFactory contextFactory) {
        this.contextFactory = contextFactory;
    }

    public ContextFactory getContextFactory() {
        return contextFactory;
    }

    public void setMappingFactory(MappingFactory mappingFactory) {
        this.mappingFactory = mappingFactory;
    }

    public MappingFactory getMappingFactory() {
        return mappingFactory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
