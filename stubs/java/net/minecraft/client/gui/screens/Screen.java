// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<AbstractWidget> renderables = new ArrayList<>();
    protected final Component title;
    protected Font font;
    public int width, height;
    protected Screen(Component title) { this.title = title; }
    public final void init(Minecraft minecraft, int width, int height) {
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        clearWidgets();
        init();
    }
    protected void init() {}
    protected <T extends AbstractWidget> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }
    protected void clearWidgets() { renderables.clear(); }
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : renderables) widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }
    public void onClose() { Minecraft.getInstance().setScreenAndShow(null); }
    public Component getTitle() { return title; }
}
