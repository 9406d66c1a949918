/*
 * Stage factory whose created stages are typed as Source.
 */
package com.velbetor.common.mapping;

public interface SourceFactory extends StageFactory<Source>{

}
