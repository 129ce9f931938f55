// Stand-in for the section parameters of SectionedRecyclerViewAdapter (io.github.luizgrp, not
// served here), under the name the project's files use: the header and item layouts of a section.
// The builder is itself the parameters, so build() hands back the builder.
package sections;

public final class AdapterBuilder {
    public int headerLayout;
    public int itemLayout;

    public AdapterBuilder build() {
        return this;
    }
}
