#!/usr/bin/env python3
"""Expands tools/android-deps.txt into the explicit AAR block of pom.xml.

Maven resolves by "nearest wins" and many Google POMs list AARs without <type>aar</type>, so the AARs are listed
explicitly: the script walks the POMs itself with Gradle's rule (the highest requested version wins, AndroidX
<dependencyManagement> entries act as constraints), reads each artifact's real packaging, and rewrites the block
between the android-deps markers. Missing POMs are fetched through Maven itself.
"""
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser("~/.m2/repository")
GOOGLE = ("androidx.", "com.google.android.", "com.google.firebase", "com.android.", "com.google.dagger")


def pom_path(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch(coords):
    """Downloads the POMs of the given (g, a, v) and of their dependencies through Maven (a throwaway project;
    resolution errors are ignored: only the POMs of the graph are wanted)."""
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type></dependency>" for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write(f"<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
                    f"<groupId>t</groupId><artifactId>t</artifactId><version>1</version><packaging>pom</packaging>"
                    f"<dependencies>{deps}</dependencies></project>")
        subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


def strip(tag):
    return tag.split("}", 1)[-1]


def child(el, name):
    for c in el:
        if strip(c.tag) == name:
            return c
    return None


def text(el, name, default=""):
    c = child(el, name) if el is not None else None
    return (c.text or "").strip() if c is not None and c.text else default


class Pom:
    cache = {}

    @classmethod
    def load(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            p = pom_path(g, a, v)
            if not os.path.exists(p):
                fetch([key])
            if not os.path.exists(p):
                sys.exit(f"cannot fetch POM {g}:{a}:{v}")
            cls.cache[key] = Pom(g, a, v, ET.parse(p).getroot())
        return cls.cache[key]

    def __init__(self, g, a, v, root):
        self.g, self.a, self.v = g, a, v
        self.props = {"project.version": v, "version": v, "project.groupId": g, "pom.version": v}
        parent = child(root, "parent")
        if parent is not None:
            pp = Pom.load(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
            self.props = {**pp.props, **self.props, "project.parent.version": pp.v}
        props = child(root, "properties")
        for p in (props if props is not None else []):
            self.props[strip(p.tag)] = (p.text or "").strip()
        self.packaging = self.resolve(text(root, "packaging", "jar"))
        self.deps = self.read_deps(child(root, "dependencies"))
        dm = child(root, "dependencyManagement")
        self.managed = self.read_deps(child(dm, "dependencies") if dm is not None else None)

    def resolve(self, s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s

    def read_deps(self, el):
        out = []
        for d in (el if el is not None else []):
            if text(d, "optional") == "true" or text(d, "scope") in ("test", "provided", "system", "import"):
                continue
            v = self.resolve(text(d, "version"))
            m = re.match(r"^[\[(]([^,\])]*)", v)
            if m:
                v = m.group(1)
            if not v or "$" in v:
                continue
            out.append((self.resolve(text(d, "groupId")), self.resolve(text(d, "artifactId")), v,
                        self.resolve(text(d, "type", "jar"))))
        return out


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]


def main():
    seeds, test = [], set()
    for line in open(os.path.join(ROOT, "tools", "android-deps.txt")):
        line = line.split("#")[0].split()
        if not line:
            continue
        g, a, v = line[0].split(":")
        seeds.append((g, a, v))
        if "test" in line[1:]:
            test.add((g, a))
    fetch([s for s in seeds if not os.path.exists(pom_path(*s))])
    for _ in range(10):
        want = {(g, a): v for g, a, v in seeds}
        changed = True
        while changed:
            changed = False
            for (g, a), v in list(want.items()):
                pom = Pom.load(g, a, v)
                for dg, da, dv, dt in pom.deps + [m for m in pom.managed if (m[0], m[1]) in want]:
                    if dt not in ("jar", "aar"):
                        continue
                    if dt != "aar" and not dg.startswith(GOOGLE):
                        continue
                    if (dg, da) not in want or vkey(dv) > vkey(want[(dg, da)]):
                        want[(dg, da)] = dv
                        changed = True
        if all(Pom.load(g, a, v) for (g, a), v in want.items()):
            break
    # test-only: reachable only from test seeds
    main_reach = set()
    stack = [(g, a) for g, a, _ in seeds if (g, a) not in test]
    while stack:
        ga = stack.pop()
        if ga in main_reach or ga not in want:
            continue
        main_reach.add(ga)
        stack += [(d[0], d[1]) for d in Pom.load(ga[0], ga[1], want[ga]).deps]
    entries = []
    for (g, a), v in sorted(want.items()):
        pom = Pom.load(g, a, v)
        if pom.packaging not in ("aar", "jar", "bundle"):
            continue
        excl = sorted({(d[0], d[1]) for d in pom.deps if (d[0], d[1]) in want})
        ex = "".join(f"<exclusion><groupId>{eg}</groupId><artifactId>{ea}</artifactId></exclusion>" for eg, ea in excl)
        typ = "<type>aar</type>" if pom.packaging == "aar" else ""
        scope = "" if (g, a) in main_reach else "<scope>test</scope>"
        entries.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                       f"{typ}{scope}" + (f"<exclusions>{ex}</exclusions>" if ex else "") + "</dependency>")
    pom_file = os.path.join(ROOT, "pom.xml")
    src = open(pom_file).read()
    block = "<!-- BEGIN android-deps -->\n" + "\n".join(entries) + "\n    <!-- END android-deps -->"
    src = re.sub(r"<!-- BEGIN android-deps -->.*?<!-- END android-deps -->", lambda m: block, src, flags=re.S)
    open(pom_file, "w").write(src)
    print(f"{len(entries)} entries")


if __name__ == "__main__":
    main()
