/*
 * Stage factory whose created stages are typed as Target.
 */
package com.velbetor.common.mapping;

public interface TargetFactory extends StageFactory<Target>{

}
