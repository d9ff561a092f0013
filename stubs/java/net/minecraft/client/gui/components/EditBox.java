// Stand-in for Minecraft's EditBox: draws its value, or its hint while empty.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private Component hint;
    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(message); this.font = font; }
    public void setHint(Component hint) { this.hint = hint; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.text(font, value.isEmpty() && hint != null ? hint : Component.literal(value), 0, 0, 0xE0E0E0);
    }
}
