#!/usr/bin/env python3
"""Flatten Android (AAR) dependencies into a Maven <dependency> list.

Maven cannot use Gradle-published Android POMs as they come:
  * many POMs name AAR dependencies without <type>aar</type> (Maven then looks for a .jar that does not exist),
  * AndroidX POMs pin siblings with exact ranges like [2.6.1,2.6.1] that conflict ("Could not resolve version conflict"),
  * Maven picks the NEAREST version, Gradle the HIGHEST.
This script (run once, like writing a lock file) collects the graph with `mvn dependency:tree -Dverbose`
(collection only, no .jar/.aar download), pins every group:artifact to the HIGHEST version seen (iterating until
stable), finds each artifact's real type from its POM <packaging>, and prints a flat list where every entry has
the right <type>, a fixed version and a wildcard exclusion.

usage: tools/flatten_deps.py deps.txt > flat-deps.xml
deps.txt: one "group:artifact:version[:type]" a line (# comments allowed); type defaults to aar.
"""
import os, re, subprocess, sys, tempfile
from xml.etree import ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1"

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((1, int(p), ""))
        else:
            # qualifiers (alpha, beta, rc) sort below releases
            out.append((0, 0, p))
    return out

def vmax(a, b):
    return a if vkey(a) >= vkey(b) else b

def pom_xml(roots, pins):
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n"
                   for g, a, v, t in roots)
    dm = ""
    for (g, a), v in sorted(pins.items()):
        for t in ("jar", "aar"):
            dm += f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n"
    return f"""<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>flatten</groupId><artifactId>flatten</artifactId><version>1</version>
<dependencyManagement><dependencies>{dm}</dependencies></dependencyManagement>
<dependencies>{deps}</dependencies></project>"""

COORD = re.compile(r"([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle):([^:\s\],)]+)")

ALIGN = ["androidx.lifecycle", "androidx.room", "androidx.sqlite", "androidx.navigation", "androidx.fragment",
         "androidx.activity", "androidx.work", "androidx.emoji2", "androidx.savedstate", "androidx.arch.core"]

def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def pom_exists(g, a, v):
    if not os.path.exists(pom_path(g, a, v)):
        subprocess.run(["mvn", "-q", "-B", f"{DEP_PLUGIN}:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return os.path.exists(pom_path(g, a, v))

def packaging(g, a, v):
    pom = os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")
    if not os.path.exists(pom):
        subprocess.run(["mvn", "-q", "-B", f"{DEP_PLUGIN}:get", f"-Dartifact={g}:{a}:{v}:pom", "-Dtransitive=false"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    try:
        txt = open(pom, encoding="utf-8").read()
    except OSError:
        return "jar"
    m = re.search(r"<packaging>\s*([^<\s]+)\s*</packaging>", txt)
    return m.group(1) if m else "jar"

def main():
    roots = []
    for line in open(sys.argv[1]):
        line = line.split("#")[0].strip()
        if not line: continue
        p = line.split(":")
        roots.append((p[0], p[1], p[2], p[3] if len(p) > 3 else "aar"))
    pins = {}
    work = tempfile.mkdtemp(prefix="flatten-")
    for it in range(30):
        open(os.path.join(work, "pom.xml"), "w").write(pom_xml(roots, pins))
        out = os.path.join(work, "tree.txt")
        r = subprocess.run(["mvn", "-B", f"{DEP_PLUGIN}:tree", "-Dverbose", f"-DoutputFile={out}"],
                           cwd=work, capture_output=True, text=True)
        if r.returncode != 0:
            m = re.search(r"Could not resolve version conflict among \[(.*?)\] ->", r.stdout, re.S)
            if not m:
                sys.stderr.write(r.stdout[-4000:]); sys.exit(1)
            best = {}
            for g, a, t, v in COORD.findall(m.group(1)):
                v = v.strip("[]()")
                best[(g, a)] = vmax(best.get((g, a), v), v)
            # the conflicting artifact is the last of each chain; pin all seen to their max is safe
            for ga, v in best.items():
                pins[ga] = vmax(pins.get(ga, v), v)
            continue
        seen = {}
        for line in open(out):
            m = COORD.search(line)
            if not m: continue
            g, a, t, v = m.groups()
            if g == "flatten": continue
            # the version requested before management / conflict resolution also counts (Gradle: highest wins)
            for cand in [v] + re.findall(r"(?:managed from|conflict with) ([^;)\s]+)", line):
                cand = cand.strip("[]()")
                if not cand or "," in cand: continue
                seen[(g, a)] = vmax(seen.get((g, a), cand), cand)
        # Gradle constraints keep these groups at one version; POMs do not carry them, so align by hand
        for grp in ALIGN:
            top = None
            for (g, a), v in seen.items():
                if g == grp: top = v if top is None else vmax(top, v)
            for (g, a), v in list(seen.items()):
                if g == grp and v != top and pom_exists(g, a, top):
                    seen[(g, a)] = top
        changed = False
        for ga, v in seen.items():
            if pins.get(ga) != v and (ga not in pins or vkey(v) > vkey(pins[ga])):
                pins[ga] = v; changed = True
        if not changed:
            break
    root_scope = {}
    lines = []
    for (g, a), v in sorted(seen.items()):
        t = packaging(g, a, v)
        if t in ("bundle",): t = "jar"
        if t == "pom":
            continue  # BOMs / parents
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type>"
                     f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    print("\n".join(lines))
    sys.stderr.write(f"{len(lines)} artifacts after {it+1} rounds; work dir {work}\n")

main()
