#!/usr/bin/env python3
"""Make AAR res/ folders (written for aapt2) digestible by Debian's aapt (aapt1, framework-res of API 29).

usage: fix_aar_res.py <framework-res.apk> <unpacked-aar-dir>...   (each dir holding res/; done once, marker .aapt1-fixed)

  * <macro name="x">v</macro> (aapt2 only): removed, and every @macro/x replaced by v (recursively);
  * @id/x in layouts etc. -> @+id/x (aapt1 rejects forward references);
  * <dimen>30%</dimen> -> <item type="dimen" format="fraction">;
  * <id name="x"/> shorthand -> <item type="id" name="x"/>;  <overlayable> removed;
  * duplicate <attr> inside one <declare-styleable> removed, and format= dropped from android: ones
    (aapt1: "has already been defined");
  * references to android: resources that API 29's framework does not make public (android:lStar, ...) dropped:
    the <item> in values, or the XML attribute elsewhere; an unknown <attr name="android:x"/> inside a
    <declare-styleable> becomes a local <attr name="android_x"/>, so R.styleable.<S>_android_x still exists.
"""
import os, re, subprocess, sys, shutil
from xml.etree import ElementTree as ET

MAX_API = 29

def framework_public(apk):
    cache = os.path.join(os.environ.get("TMPDIR", "/tmp"), "framework-public-v2-%d.txt" % os.path.getsize(apk))
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "d", "resources", apk], capture_output=True, text=True).stdout
        names = sorted(set(m.group(1) for m in re.finditer(r"spec resource 0x\w+ android:(\w+/[\w.]+): flags=0x4\w{7}", out)))
        with open(cache + ".tmp", "w") as f: f.write("\n".join(names))
        os.replace(cache + ".tmp", cache)
    return set(open(cache).read().split())

NS = {"android": "http://schemas.android.com/apk/res/android"}
ANDROID = "{%s}" % NS["android"]
REF = re.compile(r"[@?](?:\*)?android:(?:(\w+)/)?([\w.]+)")

def ref_ok(text, public):
    if not text: return True
    for m in REF.finditer(text):
        typ, name = m.group(1) or "attr", m.group(2)
        if "%s/%s" % (typ, name.replace(".", "_")) not in public and "%s/%s" % (typ, name) not in public:
            return False
    return True

def api_of(folder):
    m = re.search(r"-v(\d+)(?:$|-)", folder)
    return int(m.group(1)) if m else 0

def fix_dir(d, public):
    res = os.path.join(d, "res")
    if not os.path.isdir(res) or os.path.exists(os.path.join(d, ".aapt1-fixed")):
        return
    # pass 1: macros
    macros = {}
    for folder in os.listdir(res):
        if not folder.startswith("values"): continue
        for fn in os.listdir(os.path.join(res, folder)):
            if not fn.endswith(".xml"): continue
            txt = open(os.path.join(res, folder, fn), encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', txt, re.S):
                macros[m.group(1)] = m.group(2).strip()
    def expand(s):
        for _ in range(10):
            n = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
            if n == s: break
            s = n
        return s
    for folder in os.listdir(res):
        for fn in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, fn)
            if not fn.endswith(".xml"): continue
            txt = open(path, encoding="utf-8").read()
            orig = txt
            if macros: txt = expand(txt)
            if folder.startswith("values"):
                txt = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", txt, flags=re.S)
                txt = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', txt)
                txt = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', txt)
                txt = re.sub(r"\s*<overlayable\b.*?</overlayable>", "", txt, flags=re.S)
                # <dimen>30%</dimen> (aapt1: "Fraction types not allowed")
                txt = re.sub(r'<dimen name="([^"]+)">\s*([-\d.]+%p?)\s*</dimen>',
                             r'<item name="\1" type="dimen" format="fraction">\2</item>', txt)
                txt = fix_values(txt, public)
            else:
                txt = fix_xml_attrs(txt, public)
            if txt != orig:
                open(path, "w", encoding="utf-8").write(txt)
    open(os.path.join(d, ".aapt1-fixed"), "w").close()

def fix_values(txt, public):
    # declare-styleable: drop duplicate and unknown android: attrs
    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for a in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)|<!--.*?-->|\s+|[^<]+", body, re.S):
            s = a.group(0)
            nm = re.match(r'<attr\b[^>]*?\bname="([^"]+)"', s)
            if nm:
                name = nm.group(1)
                if name in seen: continue
                seen.add(name)
                if name.startswith("android:"):
                    if "attr/" + name[8:] not in public:
                        # keep the R.styleable.<X>_android_<name> field the library code reads: a local attr
                        # named android_<name> yields the same field name (it simply never has a value)
                        out.append('<attr name="android_%s" format="reference|string|integer|float|boolean|color|dimension|fraction"/>' % name[8:])
                        continue
                    # aapt1: an android: attr with a format is a redefinition ("has already been defined")
                    s = re.sub(r'\s+format="[^"]*"', "", s)
            out.append(s)
        return m.group(1) + "".join(out) + m.group(3)
    txt = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", styleable, txt, flags=re.S)
    # <item name="android:x">  with x unknown, or whose value references an unknown android: resource
    def item(m):
        s = m.group(0)
        nm = re.match(r'<item\s+name="android:([^"]+)"', s)
        if nm and "attr/" + nm.group(1) not in public: return ""
        if not ref_ok(s, public): return ""
        return s
    txt = re.sub(r"<item\s+name=\"[^\"]*\"[^>]*?(?:/>|>.*?</item>)", item, txt, flags=re.S)
    # simple values (<color name="x">@android:color/system_neutral1_1000</color>) pointing at unknown android: ones
    # keep the resource (others point at it) with a neutral value
    neutral = {"color": "#ff000000", "dimen": "0dp", "integer": "0", "bool": "false", "drawable": "#00000000",
               "string": "", "fraction": "0%"}
    def simple(m):
        if ref_ok(m.group(0), public): return m.group(0)
        return "<%s%s%s</%s>" % (m.group(1), m.group(2), neutral[m.group(1)], m.group(1))
    txt = re.sub(r'<(color|dimen|integer|bool|drawable|string|fraction)(\s+name="[^"]*"[^>]*>)[^<]*</\1>', simple, txt)
    # styles whose parent is an unknown android: style
    def style(m):
        s = m.group(0)
        p = re.search(r'parent="(@?android:style/[^"]+)"', s)
        if p and not ref_ok("@" + p.group(1).lstrip("@"), public):
            return ""
        return s
    txt = re.sub(r"<style\b[^>]*?/>|<style\b[^>]*[^/]>.*?</style>", style, txt, flags=re.S)
    return txt

def fix_xml_attrs(txt, public):
    def attr(m):
        name, val = m.group(1), m.group(2)
        if "attr/" + name not in public: return ""
        if not ref_ok(val, public): return ""
        return m.group(0)
    txt = re.sub(r'\s+android:([\w]+)="([^"]*)"', attr, txt)
    # aapt2 accepts forward references @id/x to ids declared later in the file; aapt1 wants @+id/x
    txt = txt.replace('="@id/', '="@+id/')
    return txt

if __name__ == "__main__":
    public = framework_public(sys.argv[1])
    for d in sys.argv[2:]:
        fix_dir(d, public)
