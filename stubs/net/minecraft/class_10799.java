// Stand-in for Minecraft 1.21.9's class_10799 (RenderPipelines): the pipeline is only a name here.
package net.minecraft;

public class class_10799 {
    public static final Object field_56883 = "gui_textured";
}
